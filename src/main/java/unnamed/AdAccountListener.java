package unnamed;

/**
 * The listener AdAccountSwapAdapter is given. It declares nothing itself: the adapter reaches the
 * screen through the implementation (SwapAdAccountsActivity.AccountsListener).
 */
public interface AdAccountListener {
}
