/*
 * Writes a keyset, plain or encrypted, as an encoded string under one fixed key in
 * SharedPreferences. A null file name selects the app's default preferences; otherwise the named
 * preferences file is used. Each write commits synchronously and throws IOException if the commit
 * reports failure.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.IOException;

public final class SharedPrefsKeysetWriter implements KeysetSink {
   public final SharedPreferences.Editor editor;

   public SharedPrefsKeysetWriter(Context context, String fileName) {
      // The application context is used so that the writer does not keep an activity alive.
      Context appContext = context.getApplicationContext();
      SharedPreferences prefs;
      if (fileName == null) {
         prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
         this.editor = prefs.edit();
      } else {
         prefs = appContext.getSharedPreferences(fileName, 0);
         this.editor = prefs.edit();
      }
   }

   @Override
   public final void write(ItemList keyset) throws IOException {
      // Both write methods use the same key, so writing one form replaces whatever was stored
      // before.
      if(!this.editor.putString("GenericIdpKeyset", CodecUtils.encodeToString(keyset.toByteArray())).commit()) {
         throw new IOException("Failed to write to SharedPreferences");
      }
   }

   @Override
   public final void write(ConfigMessage encryptedKeyset) throws IOException {
      if(!this.editor.putString("GenericIdpKeyset", CodecUtils.encodeToString(encryptedKeyset.toByteArray())).commit()) {
         throw new IOException("Failed to write to SharedPreferences");
      }
   }
}
