package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalDigitsInputFilter implements InputFilter {


    public final Pattern digitPattern;

    public DecimalDigitsInputFilter(int digitsBeforeZero,int digitsAfterZero) {
        // With 5 and 2 the pattern becomes [0-9]{0,4}+((\.[0-9]{0,1})?)||(\.)?
        digitPattern = Pattern.compile(AppUiHelpers.newBuilderWith("[0-9]{0,").append(digitsBeforeZero - 1).append("}+((\\.[0-9]{0,").append(digitsAfterZero - 1)
                .append("})?)||(\\.)?").toString());
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Checks the existing text dest, not source. Returning "" drops the input, and null keeps
        // it unchanged.
        Matcher matcher = digitPattern.matcher(dest);
        if(!matcher.matches()){
            return "";
        }
        return null;
    }
}
