// Stand-in for Fabric API's ServerPlayNetworking: packets stay in process.
package net.fabricmc.fabric.api.networking.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;

public final class ServerPlayNetworking {
    public static final List<Map.Entry<class_3222, class_2960>> SENT = new ArrayList<>();

    private ServerPlayNetworking() {
    }

    public static void send(class_3222 player, class_2960 channelName, class_2540 buf) {
        SENT.add(Map.entry(player, channelName));
        class_310 client = class_310.method_1551();
        class_746 own = client.field_1724;
        if (own == null || !own.method_5667().equals(player.method_5667())) {
            return;
        }
        ClientPlayNetworking.PlayChannelHandler handler = ClientPlayNetworking.receiver(channelName);
        if (handler != null) {
            // A copy, so one buffer sent to several players is read whole each time.
            handler.receive(client, null, new class_2540(buf.copy()), null);
        }
    }
}
