/*
 * Holds an Android Context together with a supplier of optional hermetic overrides, and defines
 * equality and hashing on those two values. equals accepts any FlagsBase and compares through its
 * getters. A different FlagsBase subclass holding equal values therefore compares equal.
 */
package unnamed;

import android.content.Context;
import com.google.common.base.Optional;
import com.google.common.base.Supplier;

public final class FlagsContext extends FlagsBase {

  public final Context context;
  public final Supplier<Optional<HermeticOverrides>> hermeticFileOverrides;

  /** Construct a FlagsContext */
  public FlagsContext(
      Context context, Supplier<Optional<HermeticOverrides>> hermeticFileOverrides) {
    this.context = context;
    this.hermeticFileOverrides = hermeticFileOverrides;
  }

  @Override
  public Context getContext() {
    return context;
  }

  @Override
  public Supplier<Optional<HermeticOverrides>> getHermeticFileOverrides() {
    return hermeticFileOverrides;
  }

  @Override
  public String toString() {
    return "FlagsContext{"
        + "context="
        + context
        + ", hermeticFileOverrides="
        + hermeticFileOverrides
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FlagsBase) {
      FlagsBase that = (FlagsBase) o;
      // context is compared with equals and must be non-null. hermeticFileOverrides may be null,
      // and a null only matches a null on the other side.
      return this.context.equals(that.getContext())
          && (this.hermeticFileOverrides == null
              ? that.getHermeticFileOverrides() == null
              : this.hermeticFileOverrides.equals(that.getHermeticFileOverrides()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // h = ((1 * 1000003) ^ context hash) * 1000003 ^ overrides hash, with 0 for null overrides,
    // which keeps it consistent with equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= context.hashCode();
    h$ *= 1000003;
    h$ ^=
        (hermeticFileOverrides == null) ? 0 : this.hermeticFileOverrides.hashCode();
    return h$;
  }

}
