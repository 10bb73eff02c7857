// Stand-in for Fabric API's PlayerLookup: every other server player in the entity's world.
package net.fabricmc.fabric.api.networking.v1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_3222;

public final class PlayerLookup {
    private PlayerLookup() {
    }

    /**
     * Fabric API returns only players tracking the entity; this ignores distance.
     */
    public static Collection<class_3222> tracking(class_1297 entity) {
        List<class_3222> players = new ArrayList<>();
        for (class_1657 player : entity.method_37908().method_18456()) {
            if (player instanceof class_3222 serverPlayer && player != entity) {
                players.add(serverPlayer);
            }
        }
        return players;
    }
}
