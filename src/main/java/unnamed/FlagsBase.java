/*
 * Abstract source of the context and of a lazily supplied, possibly absent set of hermetic
 * overrides that flag reads depend on.
 */
package unnamed;

import android.content.Context;
import com.google.common.base.Optional;
import com.google.common.base.Supplier;

/** What phenotype flags read their values in: the context and any hermetic overrides. */
public abstract class FlagsBase {

    public abstract Context getContext();

    public abstract Supplier<Optional<HermeticOverrides>> getHermeticFileOverrides();
}
