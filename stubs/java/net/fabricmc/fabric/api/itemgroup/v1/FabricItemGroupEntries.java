// Stand-in for Fabric API's FabricItemGroupEntries: keeps the items added, in order.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class FabricItemGroupEntries implements class_1761.class_7704 {
    public final List<class_1792> items = new ArrayList<>();

    @Override
    public void method_45417(class_1799 stack, class_1761.class_7705 visibility) {
        items.add(stack.method_7909());
    }
}
