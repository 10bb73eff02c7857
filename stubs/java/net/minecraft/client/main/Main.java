// Stand-in for Minecraft's client main class: lists what the loaded mod registered.
package net.minecraft.client.main;

import com.google.common.collect.Multimap;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4048;
import net.minecraft.class_5134;
import net.minecraft.class_5617;
import net.minecraft.class_636;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public final class Main {
    // The game classes mixins may target; their merged members name the mixin applied.
    private static final String[] MIXIN_TARGETS = {"class_636", "class_1890", "class_1887", "class_759", "class_591"};

    private Main() {
    }

    /**
     * Prints the combat items, entity types, renderers, packet receivers and mixin status, then
     * returns. Minecraft's client main instead parses launch options and starts the game.
     */
    public static void main(String[] args) throws IOException {
        FabricItemGroupEntries combat = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(combat);
        class_310 client = class_310.method_1551();
        class_746 player = new class_746(new class_638());
        client.field_1724 = player;
        System.out.println("Combat tab: " + combat.items.size() + " entries");
        for (class_1792 item : combat.items) {
            Multimap<class_1320, class_1322> modifiers = item.method_7844(class_1304.field_6173);
            player.setStackInHand(class_1268.field_5808, new class_1799(item));
            float reach = new class_636(client).method_2904() - 4.5F;
            System.out.println("  " + class_7923.field_41178.method_10221(item)
                    + " damage " + num(1 + sum(modifiers, class_5134.field_23721))
                    + " speed " + num(4 + sum(modifiers, class_5134.field_23723))
                    + " durability " + item.method_7841() + " reach +" + num(reach));
        }
        client.field_1724 = null;

        for (class_2960 id : class_7923.field_41177.method_10235()) {
            if (!id.getNamespace().equals("minecraft")) {
                class_4048 size = class_7923.field_41177.method_10223(id).getDimensions();
                System.out.println("Entity type " + id + " " + num(size.width()) + " x " + num(size.height()));
            }
        }
        for (Map.Entry<class_1299<?>, class_5617<?>> entry : EntityRendererRegistry.FACTORIES.entrySet()) {
            String renderer = entry.getValue().create(new class_5617.class_5618()).getClass().getSimpleName();
            System.out.println("Entity renderer " + class_7923.field_41177.method_10221(entry.getKey()) + " -> " + renderer);
        }
        Map<String, List<class_2960>> builtin = new LinkedHashMap<>();
        for (Map.Entry<class_1935, BuiltinItemRendererRegistry.DynamicItemRenderer> entry : BuiltinItemRendererRegistry.RENDERERS.entrySet()) {
            builtin.computeIfAbsent(entry.getValue().getClass().getSimpleName(), key -> new ArrayList<>())
                    .add(class_7923.field_41178.method_10221(entry.getKey().method_8389()));
        }
        builtin.forEach((renderer, items) -> System.out.println("Builtin item renderer " + renderer + " for " + items));
        System.out.println("Packet receivers: " + ClientPlayNetworking.RECEIVERS.keySet());

        Set<String> applied = appliedMixins();
        JsonObject config;
        try (InputStream in = Main.class.getClassLoader().getResourceAsStream("weapons_armory.mixins.json")) {
            if (in == null) {
                System.out.println("Mixins: no weapons_armory.mixins.json on the class path");
                return;
            }
            config = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        String pkg = config.get("package").getAsString();
        for (String side : new String[] {"mixins", "client", "server"}) {
            if (config.has(side)) {
                for (JsonElement name : config.getAsJsonArray(side)) {
                    String mixin = pkg + "." + name.getAsString();
                    System.out.println("Mixin (" + side + ") " + name.getAsString() + (applied.contains(mixin) ? " applied" : " NOT applied"));
                }
            }
        }
    }

    private static double sum(Multimap<class_1320, class_1322> modifiers, class_1320 attribute) {
        return modifiers.get(attribute).stream().mapToDouble(class_1322::value).sum();
    }

    private static String num(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    // Mixin marks every member it merges with @MixinMerged(mixin = "<mixin class>").
    private static Set<String> appliedMixins() {
        Set<String> names = new TreeSet<>();
        for (String target : MIXIN_TARGETS) {
            try {
                for (Method method : Class.forName("net.minecraft." + target, true, Main.class.getClassLoader()).getDeclaredMethods()) {
                    for (Annotation annotation : method.getDeclaredAnnotations()) {
                        if (annotation.annotationType().getSimpleName().equals("MixinMerged")) {
                            names.add((String) annotation.annotationType().getMethod("mixin").invoke(annotation));
                        }
                    }
                }
            } catch (ReflectiveOperationException e) {
                System.out.println("Cannot inspect " + target + ": " + e);
            }
        }
        return names;
    }
}
