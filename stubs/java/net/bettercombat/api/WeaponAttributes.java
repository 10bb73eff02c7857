// Stand-in for Better Combat's WeaponAttributes: only its Sound is used.
package net.bettercombat.api;

public final class WeaponAttributes {
    private WeaponAttributes() {
    }

    public static final class Sound {
        private final String id;
        /**
         * Fixed here; Better Combat's Sound reads these from weapon attribute data.
         */
        private final float volume = 1.0F;
        private final float pitch = 1.0F;
        private final float randomness = 0.0F;

        public Sound(String id) {
            this.id = id;
        }

        public String id() {
            return id;
        }

        public float volume() {
            return volume;
        }

        public float pitch() {
            return pitch;
        }

        public float randomness() {
            return randomness;
        }
    }
}
