// Stand-in for Cobblemon's Pokemon: its health and status.
package com.cobblemon.mod.common.pokemon;

public class Pokemon {
    private final int maxHealth;
    private int currentHealth;
    private String status;

    /** Host: a Pokemon at full health. */
    public Pokemon(int maxHealth) {
        this.maxHealth = maxHealth;
        this.currentHealth = maxHealth;
    }

    public int getCurrentHealth() {
        return currentHealth;
    }

    public int getMaxHealth() {
        return maxHealth;
    }

    /** Null when it has none. */
    public String getStatus() {
        return status;
    }

    /** Host: sets its health. */
    public void setCurrentHealth(int health) {
        this.currentHealth = health;
    }

    /** Host: sets its status, such as "poison". */
    public void setStatus(String status) {
        this.status = status;
    }

    /** Host: restores its health and clears its status. */
    public void heal() {
        // Restores only health and status, while Cobblemon's heal also restores move PP.
        currentHealth = maxHealth;
        status = null;
    }
}
