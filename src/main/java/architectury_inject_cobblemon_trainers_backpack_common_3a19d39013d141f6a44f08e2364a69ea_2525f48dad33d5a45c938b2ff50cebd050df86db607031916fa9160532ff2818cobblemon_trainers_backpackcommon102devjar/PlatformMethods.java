/*
 * Reports the loader target as the fixed string "fabric" from one static method.
 */
package architectury_inject_cobblemon_trainers_backpack_common_3a19d39013d141f6a44f08e2364a69ea_2525f48dad33d5a45c938b2ff50cebd050df86db607031916fa9160532ff2818cobblemon_trainers_backpackcommon102devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
