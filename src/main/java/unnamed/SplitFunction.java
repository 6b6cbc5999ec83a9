package unnamed;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class SplitFunction extends BaseFunction {
    @Override
    public final Element<?> evaluate(EvalContext evalContext, Element<?>... elementArr) {
        ValueHelpers.checkArgument(true);
        int length = elementArr.length;
        ValueHelpers.checkArgument(length == 1 || length == 2);
        ValueHelpers.checkArgument(elementArr[0] instanceof JsString);
        ArrayList arrayList = new ArrayList();
        if (length == 1) {
            arrayList.add(elementArr[0]);
        } else {
            String str = ((JsString) elementArr[0]).value;
            String separator = ValueHelpers.toStringValue(elementArr[1]);
            // The separator is quoted so String.split matches it as literal text. Limit -1 keeps
            // trailing empty parts, so "a,b," split by "," gives "a", "b", "". An empty separator
            // uses limit 0.
            String[] split = str.split(Pattern.quote(separator), !separator.equals("") ? -1 : 0);
            // an empty separator yields a leading empty part, which is skipped
            boolean skipFirst = separator.equals("") && split.length > 0 && split[0].equals("");
            for (int i = !skipFirst ? 0 : 1; i < split.length; i++) {
                arrayList.add(new JsString(split[i]));
            }
        }
        return new JsArray(arrayList);
    }
}
