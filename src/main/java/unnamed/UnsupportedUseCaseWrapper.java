/*
 * A value holder that exposes a FallbackUseCase as a UseCaseInterface. Equality, hash code and
 * string form are all taken from the wrapped use case, so two wrappers of equal use cases are
 * interchangeable as map keys.
 */
package unnamed;

public final class UnsupportedUseCaseWrapper
        implements UseCaseInterface {
    public final FallbackUseCase unsupportedUseCase;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof UnsupportedUseCaseWrapper)) {
            return false;
        }

        UnsupportedUseCaseWrapper other =
                (UnsupportedUseCaseWrapper) obj;

        // Requires a non-null wrapped use case. Other types, including other UseCaseInterface
        // implementations, are never equal.
        return unsupportedUseCase.equals(other.unsupportedUseCase);
    }

    @Override
    public final int hashCode() {
        return unsupportedUseCase.hashCode();
    }

    @Override
    public final String toString() {
        return "UnsupportedUseCase(unsupportedUseCase=" +
                unsupportedUseCase + ")";
    }

    public UnsupportedUseCaseWrapper(FallbackUseCase useCase) {
        unsupportedUseCase = useCase;
    }
}
