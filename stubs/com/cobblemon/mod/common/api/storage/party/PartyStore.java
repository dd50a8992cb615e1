// Stand-in for Cobblemon's PartyStore: six places for a player's Pokemon.
package com.cobblemon.mod.common.api.storage.party;

import com.cobblemon.mod.common.pokemon.Pokemon;

public class PartyStore {
    private final Pokemon[] slots = new Pokemon[6];

    public int size() {
        return slots.length;
    }

    public Pokemon get(int index) {
        return slots[index];
    }

    public void heal() {
        for (Pokemon pokemon : slots) {
            if (pokemon != null) {
                pokemon.heal();
            }
        }
    }

    /** Host: puts a Pokemon in the first free place; false when the party is full. */
    public boolean add(Pokemon pokemon) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null) {
                slots[i] = pokemon;
                return true;
            }
        }
        return false;
    }
}
