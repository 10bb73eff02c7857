// Stand-in for Minecraft's TypedActionResult (net.minecraft.util.TypedActionResult): a result kind and a value.
package net.minecraft;

public record class_1271<T>(class_1271.Result result, T value) {
    public enum Result { CONSUME, PASS, FAIL }

    public static <T> class_1271<T> method_22428(T data) {
        return new class_1271<>(Result.CONSUME, data);
    }

    public static <T> class_1271<T> method_22430(T data) {
        return new class_1271<>(Result.PASS, data);
    }

    public static <T> class_1271<T> method_22431(T data) {
        return new class_1271<>(Result.FAIL, data);
    }
}
