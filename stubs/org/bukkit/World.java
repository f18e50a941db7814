// Bukkit API stand-in: prints what happens in it.
package org.bukkit;

public class World {
    public void strikeLightningEffect(Location location) {
        System.out.println("lightning");
    }

    public void createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks) {
        System.out.println("explosion " + power + " fire " + setFire + " breaks blocks " + breakBlocks);
    }
}
