/*
 * Draws spears and war hammers through the registered item, entity and held-item renderers into
 * Rec, which records each layer's transformed vertices and the last draw matrix. The tests then
 * compare those layers and matrices with expected transforms. projectile and render draw one spear
 * through the entity and built-in item renderers. firstPerson and stabAgainstIdle drive the
 * held-item renderer at two swing values and return the stab relative to the idle draw. equip
 * reads the renderer's private equip progress fields by reflection. Matrix comparisons use
 * tolerances of 1e-5 or 1e-6, since the transforms are computed in floats.
 */
package com.mirotor.armory.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mirotor.armory.TestHost;
import com.mirotor.armory.client.pose.SpearStabRenderState;
import com.mirotor.armory.entity.ModEntities;
import com.mirotor.armory.entity.SpearBuiltinItemRenderer;
import com.mirotor.armory.entity.SpearProjectileEntity;
import com.mirotor.armory.entity.SpearRenderGeometry;
import com.mirotor.armory.item.ModItems;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1306;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1893;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_759;
import net.minecraft.class_7923;
import net.minecraft.class_804;
import net.minecraft.class_811;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class RenderTest {
    private static final class_1268 MAIN = class_1268.field_5808;

    /** Records each layer's vertices where they land, and the matrix they were drawn with. */
    static final class Rec implements class_4597 {
        /**
         * Keeps layers in the order they were first requested; tests compare the key sets and
         * per-layer vertex counts.
         */
        final Map<class_1921, List<Vector3f>> layers = new LinkedHashMap<>();
        /**
         * Overwritten on every vertex, so after a draw it holds the matrix of the last vertex.
         */
        Matrix4f matrix;

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            List<Vector3f> out = layers.computeIfAbsent(layer, key -> new ArrayList<>());
            // A dynamic proxy implements the vertex consumer, so only the positioned-vertex call
            // needs handling and every other call is accepted.
            return (class_4588) Proxy.newProxyInstance(class_4588.class.getClassLoader(), new Class<?>[] {class_4588.class}, (self, m, a) -> {
                // This call takes a matrix and x, y, z, and the vertex is stored already
                // transformed by that matrix.
                if (m.getName().equals("method_22918")) {
                    // Copied so that later changes to the caller's matrix do not alter the
                    // recorded one.
                    matrix = new Matrix4f((Matrix4f) a[0]);
                    out.add(matrix.transformPosition((Float) a[1], (Float) a[2], (Float) a[3], new Vector3f()));
                }
                // Returning the proxy lets chained calls continue; void methods get null.
                return m.getReturnType() == void.class ? null : self;
            });
        }
    }

    static float rad(double degrees) {
        return (float) Math.toRadians(degrees);
    }

    /**
     * Works for private and static fields alike; static fields are read with a null owner.
     */
    static Object field(Class<?> type, Object owner, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    static Rec render(class_1799 stack, class_811 mode) {
        Rec rec = new Rec();
        // Uses whatever built-in renderer is registered for the stack's item, with light and
        // overlay 0.
        BuiltinItemRendererRegistry.INSTANCE.get(stack.method_7909()).render(stack, mode, new class_4587(), rec, 0, 0);
        return rec;
    }

    static Rec projectile(SpearProjectileEntity spear, float yaw, float pitch) {
        spear.setYaw(yaw);
        spear.setPitch(pitch);
        @SuppressWarnings("unchecked")
        class_5617<SpearProjectileEntity> factory = (class_5617<SpearProjectileEntity>) EntityRendererRegistry.get(ModEntities.SPEAR_PROJECTILE);
        Rec rec = new Rec();
        // Builds a fresh renderer from the registered factory and renders one frame at tick delta
        // 1.
        factory.create(new class_5617.class_5618()).method_3936(spear, yaw, 1.0F, new class_4587(), rec, 0);
        return rec;
    }

    /**
     * The lists must match one to one: each vertex of from, turned, must equal the vertex at the
     * same index in to within 1e-5.
     */
    static void assertTurned(Matrix4f turn, List<Vector3f> from, List<Vector3f> to) {
        assertEquals(from.size(), to.size());
        for (int i = 0; i < from.size(); i++) {
            assertTrue(turn.transformPosition(from.get(i), new Vector3f()).equals(to.get(i), 1.0E-5F));
        }
    }

    // The main-hand spear's draw matrix through the held-item renderer at a swing progress.
    static Matrix4f firstPerson(TestHost host, float swing) {
        host.clientPlayer.handSwingProgress = swing;
        // Setting both current and last progress makes the swing value independent of the tick
        // delta.
        host.clientPlayer.lastHandSwingProgress = swing;
        class_759 renderer = new class_759(host.client);
        // The renderer is updated once before drawing, as in equip, so its state reflects the
        // stack now in hand.
        renderer.method_3220();
        Rec rec = new Rec();
        renderer.renderItem(1.0F, new class_4587(), rec, host.clientPlayer, 0);
        return rec.matrix;
    }

    // The swing-0.5 draw relative to the swing-0 draw, in the spear's model space.
    static Matrix4f stabAgainstIdle(class_1306 mainArm) {
        TestHost host = new TestHost();
        host.clientPlayer.setMainArm(mainArm);
        host.clientPlayer.setStackInHand(MAIN, new class_1799(ModItems.IRON_SPEAR));
        Matrix4f idle = firstPerson(host, 0.0F);
        Matrix4f stab = firstPerson(host, 0.5F);
        // The bracket closes with the draw: the next idle draw is unstabbed.
        assertTrue(idle.equals(firstPerson(host, 0.0F), 1.0E-6F));
        // invert changes idle in place, which is why the repeat-draw check comes first. The
        // product is the stab in the idle draw's model space, so the camera and hand placement
        // cancel out.
        return idle.invert().mul(stab);
    }

    // Undo the idle roll about the grip, then the peak stab: a shift toward the centre, 4 degrees
    // about X and 1.12 scale about the grip; side -1 is the left hand.
    static Matrix4f expectedStab(float side) {
        // The grip point in model units; the roll, tilt and scale are applied about it by
        // translating there and back.
        float gx = -0.4296875F;
        float gy = 0.8046875F;
        // With side -1 the roll and the x shift change sign while the tilt, scale and the y and z
        // shifts stay the same, which is the mirroring leftHandStabMirrorsTheRight checks.
        return new Matrix4f().translate(gx, gy, 0).rotateZ(rad(6 * side)).translate(-gx, -gy, 0)
                .translate(0.5F * side, -0.003125F, 0.01125F)
                .translate(gx, gy, 0).rotateX(rad(4)).scale(1.12F).translate(-gx, -gy, 0);
    }

    static float[] equip(TestHost host, class_1792 item, int secondSlot) throws Exception {
        // The same item also goes into secondSlot, so switching to that slot keeps an equal stack
        // in hand.
        host.clientPlayer.method_31548().main[secondSlot] = new class_1799(item);
        host.clientPlayer.setStackInHand(MAIN, new class_1799(item));
        class_759 renderer = new class_759(host.client);
        renderer.method_3220();
        // With 0 the selected slot stays the same; with 1 it changes between the two updates.
        host.clientPlayer.method_31548().field_7545 = secondSlot;
        renderer.method_3220();
        return new float[] {(float) field(class_759.class, renderer, "field_4043"), (float) field(class_759.class, renderer, "field_4053")};
    }

    // The projectile renderer draws the spear with its tier's texture, turned by yaw and pitch.
    @Test
    void projectileDrawsTierTextureTurnedByYawAndPitch() {
        TestHost host = new TestHost();
        // A golden spear, so the expected texture depends on the tier.
        SpearProjectileEntity spear = new SpearProjectileEntity(host.world, host.player, new class_1799(ModItems.GOLDEN_SPEAR), 4.0);
        Rec straight = projectile(spear, 90.0F, 0.0F);
        class_2960 texture = new class_2960("weapons_armory", "textures/entity/spear/golden_spear.png");
        // Exactly one layer, the tier texture, is drawn.
        assertEquals(Set.of(class_1921.method_23578(texture)), straight.layers.keySet());
        List<Vector3f> vertices = straight.layers.get(class_1921.method_23578(texture));
        // Going from yaw 90 to yaw 0 gives the same vertices turned -90 degrees about Y.
        assertTurned(new Matrix4f().rotateY(rad(-90)), vertices, projectile(spear, 0.0F, 0.0F).layers.get(class_1921.method_23578(texture)));
        // Adding pitch 30 at the same yaw turns them 30 degrees about Z.
        assertTurned(new Matrix4f().rotateZ(rad(30)), vertices, projectile(spear, 90.0F, 30.0F).layers.get(class_1921.method_23578(texture)));
    }

    // Each spear draws its own texture in the four hand modes only, with a glint layer when enchanted.
    @Test
    void spearsDrawInHandModesOnlyWithGlintWhenEnchanted() {
        // The four hand modes; every other display mode must draw nothing.
        Set<class_811> hands = Set.of(class_811.field_4320, class_811.field_4323, class_811.field_4321, class_811.field_4322);
        for (class_1792 spear : ModItems.SPEARS) {
            // The expected texture follows the item's registry path, so each spear has its own.
            class_1921 layer = class_1921.method_23578(new class_2960("weapons_armory",
                    "textures/entity/spear/" + class_7923.field_41178.method_10221(spear).getPath() + ".png"));
            for (class_811 mode : class_811.values()) {
                assertEquals(hands.contains(mode) ? Set.of(layer) : Set.of(), render(new class_1799(spear), mode).layers.keySet());
            }
            class_1799 enchanted = new class_1799(spear);
            enchanted.addEnchantment(class_1893.SHARPNESS, 1);
            Rec rec = render(enchanted, class_811.field_4322);
            // The glint layer redraws the same geometry, so its vertex count equals the base
            // layer's.
            assertEquals(rec.layers.get(layer).size(), rec.layers.get(new class_1921("direct_entity_glint", null)).size());
        }
    }

    // Mid-swing, the first-person spear is stabbed about the grip instead of idly rolled.
    @Test
    void firstPersonSwingStabsSpearAboutTheGrip() {
        assertTrue(expectedStab(1).equals(stabAgainstIdle(class_1306.field_6183), 1.0E-5F));
    }

    // With a left main arm the stab and idle roll mirror the right hand's.
    @Test
    void leftHandStabMirrorsTheRight() {
        assertTrue(expectedStab(-1).equals(stabAgainstIdle(class_1306.field_6182), 1.0E-5F));
    }

    // Third-person draws take neither the idle roll nor the stab, even inside a stab bracket.
    @Test
    void thirdPersonDrawIgnoresStabAndIdleRoll() throws Exception {
        class_1799 stack = new class_1799(ModItems.IRON_SPEAR);
        for (class_811 mode : new class_811[] {class_811.field_4320, class_811.field_4323}) {
            boolean left = mode == class_811.field_4323;
            class_4587 hand = new class_4587();
            ((class_804) field(SpearBuiltinItemRenderer.class, null, left ? "THIRD_PERSON_LEFT_FALLBACK" : "THIRD_PERSON_RIGHT_FALLBACK")).method_23075(left, hand);
            SpearRenderGeometry.applyHeldItemNormalization(hand);
            // Opens a bracket at swing 0.5, the value that gives the peak first-person stab.
            SpearStabRenderState.begin(left, 0.5F);
            Matrix4f stabbed = render(stack, mode).matrix;
            // The bracket is closed before the second draw, so that draw runs outside it.
            SpearStabRenderState.end();
            assertTrue(hand.method_23760().method_23761().equals(stabbed, 1.0E-6F));
            assertTrue(stabbed.equals(render(stack, mode).matrix, 1.0E-6F));
        }
    }

    // A war hammer charge shifts and tilts the first-person draw by the charge's start pose.
    @Test
    void warHammerChargeTransformsFirstPersonDraw() {
        TestHost host = new TestHost();
        List<Matrix4f> drawn = new ArrayList<>();
        // Replaces the netherite hammer's renderer with one that only records its matrix, so the
        // held-item transform is all that is measured.
        BuiltinItemRendererRegistry.INSTANCE.register(ModItems.NETHERITE_WAR_HAMMER,
                (stack, mode, matrices, consumers, light, overlay) -> drawn.add(new Matrix4f(matrices.method_23760().method_23761())));
        host.clientPlayer.setStackInHand(MAIN, new class_1799(ModItems.NETHERITE_WAR_HAMMER));
        class_759 renderer = new class_759(host.client);
        renderer.method_3220();
        // A null consumer provider is enough because the recording renderer draws nothing.
        renderer.renderItem(1.0F, new class_4587(), null, host.clientPlayer, 0);
        host.clientPlayer.method_6019(MAIN);
        renderer.renderItem(1.0F, new class_4587(), null, host.clientPlayer, 0);
        // The charge left-multiplies a -0.06 Z shift and a -34 degree X tilt onto the idle draw
        // matrix.
        assertTrue(new Matrix4f().translate(0, 0, -0.06F).rotateX(rad(-34)).mul(drawn.get(0)).equals(drawn.get(1), 1.0E-5F));
    }

    // A mod weapon in an unchanged slot keeps equip progress at 1; a plain item or a slot change does not.
    @Test
    void equipProgressHeldForModWeaponInUnchangedSlot() throws Exception {
        // A mod greatsword with slot 0 unchanged keeps both values at 1.
        assertArrayEquals(new float[] {1, 1}, equip(new TestHost(), ModItems.IRON_GREATSWORD, 0));
        // A plain sword in the same slot ends at 0.4 and 0.
        assertArrayEquals(new float[] {0.4F, 0}, equip(new TestHost(), class_1802.field_8802, 0));
        // Switching to slot 1 drops both to 0, even for a mod weapon.
        assertArrayEquals(new float[] {0, 0}, equip(new TestHost(), ModItems.IRON_GREATSWORD, 1));
    }
}
