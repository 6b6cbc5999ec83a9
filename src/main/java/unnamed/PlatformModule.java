/*
 * Script object named "internal.platform" whose only property is getVersion; calling the object
 * itself returns EvalResult.EMPTY.
 */
package unnamed;

import java.util.List;

public final class PlatformModule extends ScriptObject {
  public PlatformModule() {
    super("internal.platform");

    properties.put("getVersion", new GetVersionFunction());
  }

  @Override
  public final EvalResult call(Environment env, List<EvalResult> args) {
    return EvalResult.EMPTY;
  }
}
