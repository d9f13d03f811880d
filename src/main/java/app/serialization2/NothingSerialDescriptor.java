/*
 * Describes the kotlin.Nothing type to the serialization code as a shared INSTANCE with a fixed
 * name, a fixed kind and no elements. Every method that takes an element index throws
 * IllegalStateException whatever the index.
 */
package app.serialization2;

public final class NothingSerialDescriptor implements X7.f_2 {
    private static final String serialName = "kotlin.Nothing";
    public static final NothingSerialDescriptor INSTANCE = new NothingSerialDescriptor();
    private static final int elementsCount = 0;

    @Override // X7.f_2
    public String a() {
        return serialName;
    }

    @Override // X7.f_2
    public s2.h_2 b() {
        return X7.j_2.e;
    }

    @Override // X7.f_2
    public int c() {
        // With zero elements, no index is valid for d, f or g below.
        return elementsCount;
    }

    @Override // X7.f_2
    public String d(int i) {
        throw new IllegalStateException("Descriptor for type `kotlin.Nothing` does not have elements");
    }

    /**
     * Equality is by identity, so only the very same object compares equal.
     */
    @Override
    public boolean equals(Object obj) {
        return this == obj;
    }

    @Override // X7.f_2
    public X7.f_2 f(int i) {
        throw new IllegalStateException("Descriptor for type `kotlin.Nothing` does not have elements");
    }

    @Override // X7.f_2
    public boolean g(int i) {
        throw new IllegalStateException("Descriptor for type `kotlin.Nothing` does not have elements");
    }

    /**
     * Kind hash times 31 plus the hash of "kotlin.Nothing"; both parts are constant, so the result
     * never changes.
     */
    @Override
    public int hashCode() {
        return b().hashCode() * 31 + a().hashCode();
    }

    @Override
    public String toString() {
        return "NothingSerialDescriptor";
    }
}
