/*
 * Copies a toggle's state into its owner: on sets isChecked and shows the toggle view; off clears
 * it and hides the view only while the owner is visible.
 */
package unnamed;

public final class SwitchToggleListener implements ToggleView.ToggleListener {
  public final SwitchOwner owner;

  @Override
  public final void onCheckedChanged(boolean enabled) {
    if (enabled) {
      owner.isChecked = true;
      owner.toggleView.show();
    } else {
      owner.isChecked = false;
      if (owner.isVisible()) {
        owner.toggleView.hide();
      }
    }
  }

  public SwitchToggleListener(SwitchOwner owner) {
    this.owner = owner;
  }
}
