package unnamed;

public final class ValidOptionVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new ValidOptionVerifier();

    @Override
    public final boolean isValidOption(int number) {
        return number == 1 || number == 2;
    }
}
