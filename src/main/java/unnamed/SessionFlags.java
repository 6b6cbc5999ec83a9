/*
 * Supplies session-related measurement flags. Only the reset-and-enable check reads a configured
 * flag, which defaults to true, while isSessionsEnabled always reports true.
 */
package unnamed;

public final class SessionFlags implements SessionFlagsProvider  {
  public static final ConfigFlag<Boolean> checkOnResetAndEnable;
static {
  FlagBuilder flags = new FlagBuilder(ConfigNamespace.of("com.google.android.gms.measurement"));
  checkOnResetAndEnable = flags.createFlag("measurement.client.sessions.check_on_reset_and_enable2",true);
  // These two flags are registered with the builder but no reference to them is kept.
  flags.createFlag("measurement.client.sessions.check_on_startup",true);
  flags.createFlag("measurement.client.sessions.start_session_before_view_screen",true);
 
}

  @Override
  public final boolean isCheckOnResetAndEnabled() {
    return checkOnResetAndEnable.get().booleanValue();
  }


  @Override
  public final boolean isSessionsEnabled() {
    return true;
  }
}
