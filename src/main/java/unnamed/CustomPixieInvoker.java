/*
 * Function that runs a custom instruction encoded as JSON text, attaching the environment captured
 * at construction before running it.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;

public final class CustomPixieInvoker extends BaseFunction {
  public final EvalContext environment;
  public final int index;

  public CustomPixieInvoker(int index, EvalContext environment) {
    this.index = index;
    this.environment = environment;
  }

  @Override
  public final Element<?> evaluate(EvalContext env, Element<?>... args) {
    var condition = true;
    ValueHelpers.checkArgument(condition);
    ValueHelpers.checkArgument(args.length == 1);
    ValueHelpers.checkArgument(args[0] instanceof JsString);
    PixieInstruction pixieInstruction;
    try {
      // The argument must be a JSON array whose first element is itself an array, and that inner
      // array becomes the instruction. An empty outer array or a non-array first element throws
      // into the catch below.
      pixieInstruction = ValueHelpers.toInstruction(new JSONArray(((JsString) args[0]).value).getJSONArray(0));
      pixieInstruction.environment = environment;
      Element<?> jsvalue = pixieInstruction.run(env);
      // With index 0 the instruction runs only for its effects and undefined is returned. Any
      // other index returns the value it produced.
      if (index == 0) {
        return JsUndefined.UNDEFINED;
      } else {
        return jsvalue;
      }
    } catch (JSONException e) {
      ValueHelpers.logError("Unable to convert Custom Pixie to instruction", e);
    }
    return JsUndefined.UNDEFINED;
  }
}
