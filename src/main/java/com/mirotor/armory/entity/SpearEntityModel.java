/*
 * Builds the spear mesh in code rather than from model parts, tile by tile from a 16 by 16
 * texture. OPAQUE_RANGES lists the filled texels of each row. Head texels are shifted along the
 * shaft axis, and addRepeatedShaft fills the resulting gap with copies of one shaft row. Each tile
 * becomes a front and a back quad, plus side walls on any edge that has no neighbouring tile.
 * Tiles are keyed by packed grid coordinates, so the first tile placed at a cell wins and later
 * ones are dropped.
 */
package com.mirotor.armory.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3879;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_630;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

@Environment(EnvType.CLIENT)
public class SpearEntityModel extends class_3879 {
    /**
     * Equals modelY(8): -0.25 + 8/16 * 1.25 = 0.375, which is the model Y of the texture's middle
     * row.
     */
    public static final float PLANE_CENTER_Y = 0.375F;
    /**
     * Works out to 0.8, a uniform scale applied by SpearRenderGeometry.applyHeldItemNormalization.
     */
    public static final float HELD_ITEM_NORMALIZATION = 0.625F / 0.78125F;

    // Model-space extents of the 16px texture plane.
    private static final float HALF_WIDTH = 0.625F;
    /**
     * The front and back faces sit at plus and minus this Z, making the mesh 0.0625 thick.
     */
    private static final float HALF_THICKNESS = 0.03125F;
    private static final float TIP_Y = -0.25F;
    private static final float REAR_Y = 1.0F;

    /**
     * Pairs the texel to sample with the grid cell it is drawn at; the two differ for shifted head
     * tiles and repeated shaft tiles.
     */
    private record Tile(int textureX, int textureY, int geometryX, int geometryY) {}

    private static final float EFFECTIVE_TEXTURE_SIZE = 16.0F;
    /**
     * Rounded to 4 extension steps in method_2828, which sets both the head shift and the number
     * of repeated rows.
     */
    private static final float SHAFT_STEPS = 4.0F;
    private static final float SPEAR_SHAFT_EXTENSION = 1.0F;
    private static final float REAR_HANDLE_START_X = 1.0F;
    private static final float REAR_HANDLE_START_Y = 15.5F;
    private static final float REAR_HANDLE_END_X = 4.0F;
    private static final float REAR_HANDLE_END_Y = 12.0F;
    private static final float BASE_SHAFT_START_X = 4.0F;
    private static final float BASE_SHAFT_START_Y = 12.0F;
    private static final float BASE_SHAFT_END_X = 8.0F;
    private static final float BASE_SHAFT_END_Y = 8.0F;
    private static final float EXTENSION_START_X = 8.0F;
    private static final float EXTENSION_START_Y = 8.0F;
    private static final float SPEARHEAD_CONNECTION_X = 8.0F;
    private static final float SPEARHEAD_CONNECTION_Y = 8.0F;
    private static final float SHAFT_AXIS_X = 1.0F;
    private static final float SHAFT_AXIS_Y = -1.0F;
    /**
     * The first repeated row starts at column round(6 + 1) = 7 and each later step moves one
     * column right.
     */
    private static final float EXTENSION_ROW_START_X = 6.0F;
    // Texture row and columns sampled for each inserted shaft row.
    private static final int REPEAT_SHAFT_TEXTURE_Y = 10;
    private static final int[] REPEAT_SHAFT_TEXTURE_X = {4, 5, 6};

    // Inclusive [start,end] pairs of opaque texture columns, one row per texture Y.
    private static final int[][] OPAQUE_RANGES = {
            {13, 15}, {11, 15}, {9, 15}, {7, 14}, {7, 14}, {8, 13},
            {8, 13},  {7, 12},  {6, 8, 11, 12}, {5, 7}, {4, 6}, {3, 5},
            {2, 4},   {1, 3},   {0, 2},  {0, 1}
    };

    /**
     * No parts are added to this model data; the visible mesh is generated in method_2828.
     */
    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        modelData.method_32111();
        return class_5607.method_32110(modelData, 32, 32);
    }

    /**
     * getRenderLayer is the function that turns a texture id into a layer, and SpearRenderGeometry
     * reaches it through method_23500.
     */
    public SpearEntityModel(class_630 root) {
        super(SpearEntityModel::getRenderLayer);
    }

    /**
     * Rebuilds the whole tile map on every call, with nothing cached between calls. The
     * LinkedHashMap keeps insertion order, so base tiles are drawn first and repeated shaft tiles
     * after them.
     */
    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
        class_4587.class_4665 entry = matrices.method_23760();
        Matrix4f positionMatrix = entry.method_23761();
        Matrix3f normalMatrix = entry.method_23762();

        int extensionSteps = Math.round(SHAFT_STEPS);
        // With 4 steps: headOffsetX = 8 + 4 - 8 = 4 and headOffsetY = 8 - 4 - 8 = -4, so head
        // texels move 4 cells right and 4 cells up.
        int headOffsetX = Math.round(EXTENSION_START_X + SHAFT_AXIS_X * extensionSteps - SPEARHEAD_CONNECTION_X);
        int headOffsetY = Math.round(EXTENSION_START_Y + SHAFT_AXIS_Y * extensionSteps - SPEARHEAD_CONNECTION_Y);
        Map<Long, Tile> tiles = new LinkedHashMap<>();

        // Spearhead tiles are shifted along the shaft axis to leave room for the repeated shaft rows.
        for (int y = 0; y < OPAQUE_RANGES.length; y++) {
            int[] ranges = OPAQUE_RANGES[y];
            for (int range = 0; range < ranges.length; range += 2) {
                for (int x = ranges[range]; x <= ranges[range + 1]; x++) {
                    // Rows 0 to 7 are head. In row 8 only columns 11 and 12 are head; its columns
                    // 6 to 8 stay with the shaft. For example, texel (13, 0) is placed at cell
                    // (17, -4).
                    boolean head = y < BASE_SHAFT_END_Y || y == BASE_SHAFT_END_Y && x >= 11;
                    int offsetX = head ? headOffsetX : 0;
                    int offsetY = head ? headOffsetY : 0;
                    addTile(tiles, x, y, x + offsetX, y + offsetY);
                }
            }
        }

        // Added after the head and shaft tiles, so in a cell that is already filled the earlier
        // tile is kept.
        addRepeatedShaft(tiles, extensionSteps);
        for (Tile tile : tiles.values()) {
            renderTile(vertices, positionMatrix, normalMatrix, tiles, tile, light, overlay, red, green, blue, alpha);
        }
    }

    /**
     * Step 1 places texels (4..6, 10) at cells (7..9, 7); step 4 places them at cells (10..12, 4).
     */
    private static void addRepeatedShaft(Map<Long, Tile> tiles, int extensionSteps) {
        for (int step = 1; step <= extensionSteps; step++) {
            int rowStartX = Math.round(EXTENSION_ROW_START_X + SHAFT_AXIS_X * step);
            int rowY = Math.round(EXTENSION_START_Y + SHAFT_AXIS_Y * step);
            for (int band = 0; band < REPEAT_SHAFT_TEXTURE_X.length; band++) {
                addTile(tiles, REPEAT_SHAFT_TEXTURE_X[band], REPEAT_SHAFT_TEXTURE_Y, rowStartX + band, rowY);
            }
        }
    }

    /**
     * putIfAbsent keeps the first tile at a cell, so a duplicate cell neither replaces it nor adds
     * geometry.
     */
    private static void addTile(Map<Long, Tile> tiles, int textureX, int textureY, int geometryX, int geometryY) {
        tiles.putIfAbsent(tileKey(geometryX, geometryY), new Tile(textureX, textureY, geometryX, geometryY));
    }

    /**
     * Cells map to model space by modelX and modelY, and texels map to UVs by dividing by 16; for
     * example, texel column 13 spans u 0.8125 to 0.875.
     */
    private static void renderTile(class_4588 c, Matrix4f m, Matrix3f n, Map<Long, Tile> tiles, Tile tile,
            int light, int overlay, float r, float g, float b, float a) {
        float x0 = modelX(tile.geometryX());
        float x1 = modelX(tile.geometryX() + 1.0F);
        float y0 = modelY(tile.geometryY());
        float y1 = modelY(tile.geometryY() + 1.0F);

        float u0 = tile.textureX() / EFFECTIVE_TEXTURE_SIZE;
        float u1 = (tile.textureX() + 1.0F) / EFFECTIVE_TEXTURE_SIZE;
        float v0 = tile.textureY() / EFFECTIVE_TEXTURE_SIZE;
        float v1 = (tile.textureY() + 1.0F) / EFFECTIVE_TEXTURE_SIZE;
        // Side walls sample the texel center so they take that texel's color.
        float edgeU = (u0 + u1) * 0.5F;
        float edgeV = (v0 + v1) * 0.5F;

        // The front face at -Z and the back face at +Z list their corners in opposite order, so
        // each winds outward along its own normal.
        renderQuad(c, m, n, x0, y0, -HALF_THICKNESS, u0, v0, x0, y1, -HALF_THICKNESS, u0, v1, x1, y1, -HALF_THICKNESS, u1, v1, x1, y0, -HALF_THICKNESS, u1, v0, 0.0F, 0.0F, -1.0F, light, overlay, r, g, b, a);
        renderQuad(c, m, n, x0, y0, HALF_THICKNESS, u0, v0, x1, y0, HALF_THICKNESS, u1, v0, x1, y1, HALF_THICKNESS, u1, v1, x0, y1, HALF_THICKNESS, u0, v1, 0.0F, 0.0F, 1.0F, light, overlay, r, g, b, a);

        // Walls are only emitted where the neighbouring tile is empty.
        if (!tiles.containsKey(tileKey(tile.geometryX() - 1, tile.geometryY()))) {
            renderSolidEdge(c, m, n, x0, y0, x0, y1, -1.0F, 0.0F, edgeU, edgeV, light, overlay, r, g, b, a);
        }
        if (!tiles.containsKey(tileKey(tile.geometryX() + 1, tile.geometryY()))) {
            renderSolidEdge(c, m, n, x1, y1, x1, y0, 1.0F, 0.0F, edgeU, edgeV, light, overlay, r, g, b, a);
        }
        if (!tiles.containsKey(tileKey(tile.geometryX(), tile.geometryY() - 1))) {
            renderSolidEdge(c, m, n, x1, y0, x0, y0, 0.0F, -1.0F, edgeU, edgeV, light, overlay, r, g, b, a);
        }
        if (!tiles.containsKey(tileKey(tile.geometryX(), tile.geometryY() + 1))) {
            renderSolidEdge(c, m, n, x0, y1, x1, y1, 0.0F, 1.0F, edgeU, edgeV, light, overlay, r, g, b, a);
        }
    }

    private static void renderQuad(class_4588 c, Matrix4f m, Matrix3f n, float ax, float ay, float az, float au, float av, float bx, float by, float bz, float bu, float bv, float cx, float cy, float cz, float cu, float cv, float dx, float dy, float dz, float du, float dv, float nx, float ny, float nz, int light, int overlay, float r, float g, float b, float a) {
        vertex(c, m, n, ax, ay, az, au, av, light, overlay, r, g, b, a, nx, ny, nz);
        vertex(c, m, n, bx, by, bz, bu, bv, light, overlay, r, g, b, a, nx, ny, nz);
        vertex(c, m, n, cx, cy, cz, cu, cv, light, overlay, r, g, b, a, nx, ny, nz);
        vertex(c, m, n, dx, dy, dz, du, dv, light, overlay, r, g, b, a, nx, ny, nz);
    }

    /**
     * All four corners use the same UV, so a wall takes one flat colour from the tile's texel
     * centre.
     */
    private static void renderSolidEdge(class_4588 c, Matrix4f m, Matrix3f n, float ax, float ay, float bx, float by, float nx, float ny, float u, float v, int light, int overlay, float r, float g, float b, float a) {
        renderQuad(c, m, n, ax, ay, -HALF_THICKNESS, u, v, bx, by, -HALF_THICKNESS, u, v, bx, by, HALF_THICKNESS, u, v, ax, ay, HALF_THICKNESS, u, v, nx, ny, 0.0F, light, overlay, r, g, b, a);
    }

    /**
     * Maps grid column 0 to -0.625 and 16 to 0.625. Shifted head cells go past that range; for
     * example, cell 18's right edge at 19 lies at about 0.86.
     */
    private static float modelX(float textureX) { return -HALF_WIDTH + (textureX / EFFECTIVE_TEXTURE_SIZE) * (HALF_WIDTH * 2.0F); }
    /**
     * Row 0 maps to TIP_Y (-0.25) and row 16 to 1.0. Shifted head rows reach -4, which gives
     * -0.5625.
     */
    private static float modelY(float textureY) {
        return TIP_Y + textureY / EFFECTIVE_TEXTURE_SIZE * (HALF_WIDTH * 2.0F);
    }

    /**
     * Each vertex carries position, colour, UV, overlay, light and a normal transformed by n, in
     * the chained order shown.
     */
    private static void vertex(class_4588 c, Matrix4f m, Matrix3f n, float x, float y, float z, float u, float v, int light, int overlay, float r, float g, float b, float a, float nx, float ny, float nz) {
        c.method_22918(m, x, y, z).method_22915(r, g, b, a).method_22913(u, v).method_22922(overlay).method_22916(light).method_23763(n, nx, ny, nz).method_1344();
    }

    /**
     * x fills the high 32 bits and y, masked to 32 bits, fills the low bits. Negative values
     * therefore stay distinct; for example, y = -4 becomes 0xFFFFFFFC without disturbing x.
     */
    private static long tileKey(int x, int y) {
        return ((long) x << 32) ^ ((long) y & 0xFFFFFFFFL);
    }

    private static class_1921 getRenderLayer(class_2960 texture) {
        return class_1921.method_23578(texture);
    }
}
