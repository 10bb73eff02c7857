// Stand-in for Minecraft's Items (net.minecraft.item.Items): the vanilla items the mod and the tool tiers name.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8255 = register("shield", new class_1792(new class_1792.class_1793().method_7895(336)) {
        // No block use action here, unlike the game's shield; its held use of 72000 ticks matches.
        @Override
        public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
            user.method_6019(hand);
            return class_1271.method_22428(user.method_5998(hand));
        }

        @Override
        public int method_7881(class_1799 stack) {
            return 72000;
        }
    });
    public static final class_1792 field_8802 = register("diamond_sword", new class_1829(class_1834.field_8930, 3, -2.4F, new class_1792.class_1793()));
    public static final class_1792 field_27022 = register("copper_ingot", plain());
    // Repair items of the built-in tool tiers (not named by the mod's sources).
    public static final class_1792 OAK_PLANKS = register("oak_planks", plain());
    public static final class_1792 COBBLESTONE = register("cobblestone", plain());
    public static final class_1792 IRON_INGOT = register("iron_ingot", plain());
    public static final class_1792 GOLD_INGOT = register("gold_ingot", plain());
    public static final class_1792 DIAMOND = register("diamond", plain());
    public static final class_1792 NETHERITE_INGOT = register("netherite_ingot", plain());

    private class_1802() {
    }

    private static class_1792 plain() {
        return new class_1792(new class_1792.class_1793());
    }

    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960(id), item);
    }
}
