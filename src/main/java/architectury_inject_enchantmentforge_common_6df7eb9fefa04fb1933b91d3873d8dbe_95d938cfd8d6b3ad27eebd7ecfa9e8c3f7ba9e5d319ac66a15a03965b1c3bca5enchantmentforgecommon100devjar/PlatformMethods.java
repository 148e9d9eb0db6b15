/*
 * Provides one static lookup whose result is always the constant target name "forge".
 */
package architectury_inject_enchantmentforge_common_6df7eb9fefa04fb1933b91d3873d8dbe_95d938cfd8d6b3ad27eebd7ecfa9e8c3f7ba9e5d319ac66a15a03965b1c3bca5enchantmentforgecommon100devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "forge";
    }
}
