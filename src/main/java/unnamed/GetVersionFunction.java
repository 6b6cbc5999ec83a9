package unnamed;

import java.util.List;

/**
 * Returns the version number, which is always 0.
 */
public final class GetVersionFunction extends ScriptObject {
  public GetVersionFunction() {
    super("getVersion");
  }

  /**
   * Ignores the scope and parameters, so any number of arguments is accepted.
   */
  @Override
  public final EvalResult call(Environment scope, List<EvalResult> params) {
    return new NumberValue(0.0);
  }
}
