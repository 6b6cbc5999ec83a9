package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalDigitsInputFilter implements InputFilter {


    public final Pattern digitPattern;

    public DecimalDigitsInputFilter(int digitsBeforeZero,int digitsAfterZero) {
        // With 5 and 2 the pattern becomes [0-9]{0,5}+((\.[0-9]{0,2})?)||(\.)?
        digitPattern = Pattern.compile(AppUiHelpers.newBuilderWith("[0-9]{0,").append(digitsBeforeZero).append("}+((\\.[0-9]{0,").append(digitsAfterZero)
                .append("})?)||(\\.)?").toString());
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Checks the text as it would be after the edit. Returning "" drops the input, and null keeps
        // it unchanged.
        String result = new StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString();
        Matcher matcher = digitPattern.matcher(result);
        if(!matcher.matches()){
            return "";
        }
        return null;
    }
}
