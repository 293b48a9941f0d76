/*
 * Lets a projectile type report the soul trap level it carries.
 */
package net.prilevex.soul;

public interface SoulTrapProjectile {
    int mebahel$getSoulTrapLevel();
}
