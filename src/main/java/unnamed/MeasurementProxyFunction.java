/*
 * Accepts one or two arguments: a string event name and an optional map of parameters. It logs the
 * event with the server origin and timestamp, and returns undefined whether or not logging
 * succeeds.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

/** Forwards an event name and optional parameters to the measurement proxy. */
public final class MeasurementProxyFunction extends BaseFunction {
  public final MeasurementProxy measurementService;
  public final ProxyContext context;

  public MeasurementProxyFunction(MeasurementProxy measurementService, ProxyContext context) {
    this.measurementService = measurementService;
    this.context = context;
  }

  @Override
  public Element<?> evaluate(EvalContext evaluateContext, Element<?>... args) {
    ValueHelpers.checkArgument(args != null);
    int numArgs = args.length;
    // Zero or more than two arguments fail the check.
    ValueHelpers.checkArgument(numArgs == 1 || numArgs == 2);

    ValueHelpers.checkArgument(args[0] instanceof JsString);
    Element<?> label = numArgs > 1 ? args[1] : JsUndefined.UNDEFINED;
    ValueHelpers.checkArgument(
        label == JsUndefined.UNDEFINED || label instanceof MapValue);

    ServerContext serverContext = context.host.serverContext;
    String eventName = ((JsString) args[0]).value;
    // Without a map, the parameters are passed as null.
    Bundle eventParams = label != JsUndefined.UNDEFINED ? ValueHelpers.toBundle(((MapValue) label).value) : null;

    try {
      measurementService.logEvent(
          serverContext.origin, eventName, eventParams, serverContext.timestamp());
    } catch (RemoteException e) {
      String message = "Error calling measurement proxy:" + e.getMessage();
      ValueHelpers.logError(message);
    }
    return JsUndefined.UNDEFINED;
  }
}
