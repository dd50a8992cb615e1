/*
 * Runs a 14-slot cooking inventory that is stored on the upgrade stack, and cooks from it on each
 * server tick. The constructor loads slots and progress from the stack's custom data, then hooks
 * saveData to inventory changes; saveData writes them back and calls save. tick needs one of two
 * campfire items in slot 13. It matches grid slots 0-8 against Cobblemon's cooking-pot recipes
 * through fetchRecipe, seasons the result from slots 9-11 and advances cookingProgress. When
 * cooking completes, it fills slot 12 and calls consumeIngredients. currentLevel, set in tick,
 * chooses the registry provider used to read and write stacks.
 */
package com.cyladex.items.Class.campfire_pot;

import com.cobblemon.mod.common.CobblemonRecipeTypes;
import com.cobblemon.mod.common.item.crafting.CookingPotRecipeBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.stream.Stream;

import net.minecraft.class_1277;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2520;
import net.minecraft.class_3956;
import net.minecraft.class_5321;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_8786;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.class_9694;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;
import net.p3pp3rf1y.sophisticatedcore.upgrades.ITickableUpgrade;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeWrapperBase;

import org.jetbrains.annotations.Nullable;

public class CampfirePotUpgradeWrapper extends UpgradeWrapperBase<CampfirePotUpgradeWrapper, CampfirePotUpgradeClass> implements ITickableUpgrade {
    // Slots 0-8: ingredient grid, 9-11: seasonings, 12: result, 13: campfire
    private static final int INVENTORY_SIZE = 14;
    private static final int RESULT_SLOT = 12;
    private static final int CAMPFIRE_SLOT = 13;
    
    /**
     * A batch takes 200 / 2 = 100 ticks; progress starts at 0 and rises by 2, so it lands exactly
     * on 200.
     */
    private static final int COOKING_TOTAL_TIME = 200;
    private static final int COOKING_PROGRESS_PER_TICK = 2;
    
    private final class_1277 inventory;
    private int cookingProgress = 0;
    /**
     * Not written by saveData, so each new wrapper starts with this false even when a
     * CookingProgress value was stored.
     */
    private boolean isCooking = false;
    /**
     * Assigned only in tick; until then getProvider uses its fallback, so the constructor's
     * loadFromNbt always does.
     */
    private class_1937 currentLevel = null; 
    
    public CampfirePotUpgradeWrapper(IStorageWrapper storageWrapper, class_1799 upgrade, Consumer<class_1799> upgradeSaveHandler) {
        super(storageWrapper, upgrade, upgradeSaveHandler);
        this.inventory = new class_1277(INVENTORY_SIZE);
        // Loading runs before the listener below is registered, so the slot writes made while
        // loading don't reach saveData.
        loadFromNbt();
        // After this, every change the inventory reports rewrites the stack's custom data through
        // saveData.
        this.inventory.method_5489(container -> saveData());
    }
    
    // Falls back to the built-in registries while no level is known yet
    private class_7225.class_7874 getProvider() {
        if (currentLevel != null) {
            return currentLevel.method_30349();
        }
        return new class_7225.class_7874() {
            @Override
            public <T> Optional<class_7225.class_7226<T>> method_46759(class_5321<? extends class_2378<? extends T>> registryKey) {
                // Looks the registry up by the key's location in class_7923.field_41167; a null
                // result becomes an empty Optional.
                class_2378<T> registry = (class_2378<T>) class_7923.field_41167.method_10223(registryKey.method_29177());
                return registry != null ? Optional.of(registry.method_46771()) : Optional.empty();
            }

            @Override
            public Stream<class_5321<? extends class_2378<?>>> method_55282() {
                return class_7923.field_41167.method_42021().stream().map(key -> (class_5321<? extends class_2378<?>>) key);
            }
        };
    }

    public class_1277 getInventory() {
        return inventory;
    }
    
    private void loadFromNbt() {
        // Reads the stack's custom data, falling back to class_9279.field_49302 when the stack has
        // none.
        class_9279 customData = upgrade.method_57825(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = customData.method_57461();
        
        if (tag.method_10545("CampfirePotInventory")) {
            class_2499 listTag = tag.method_10554("CampfirePotInventory", 10); 
            for (int i = 0; i < listTag.size(); i++) {
                class_2487 itemTag = listTag.method_10602(i);
                // The slot was written as a byte by saveData; masking with 255 turns it into
                // 0-255, so only the upper bound check can reject an entry.
                int slot = itemTag.method_10571("Slot") & 255;
                if (slot >= 0 && slot < inventory.method_5439()) {
                    Optional<class_1799> parsed = class_1799.method_57360(getProvider(), itemTag);
                    // An entry that fails to parse leaves its slot empty instead of stopping the
                    // load.
                    parsed.ifPresent(stack -> inventory.method_5447(slot, stack));
                }
            }
        }
        
        if (tag.method_10545("CookingProgress")) {
            // When the key is absent, progress keeps its starting value of 0.
            cookingProgress = tag.method_10550("CookingProgress");
        }
    }
    
    private void saveData() {
        class_9279 customData = upgrade.method_57825(class_9334.field_49628, class_9279.field_49302);
        // New keys are written into the existing custom data tag, so other keys on the stack are
        // kept.
        class_2487 tag = customData.method_57461();
        // A fresh list is built on each save, so a slot emptied since the last save drops out of
        // the data instead of lingering.
        class_2499 listTag = new class_2499();
        
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (!stack.method_7960()) {
                class_2487 itemTag = new class_2487();
                // Indices run from 0 to 13, so the byte cast never overflows.
                itemTag.method_10567("Slot", (byte) i);
                class_2520 savedStack = stack.method_57358(getProvider());
                // Only a compound result is merged next to Slot; any other result leaves an entry
                // holding just the slot number.
                if (savedStack instanceof class_2487 savedTag) {
                    itemTag.method_10543(savedTag);
                }
                listTag.add(itemTag);
            }
        }
        
        tag.method_10566("CampfirePotInventory", listTag);
        tag.method_10569("CookingProgress", cookingProgress);
        
        // Stores the tag back as new custom data on the stack, then calls save() so the change is
        // pushed through the base wrapper.
        upgrade.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
        save();
    }

    @Override
    public void tick(@Nullable class_1297 entity, class_1937 world, class_2338 pos) {
        // Ticks with no world, or whose world has field_9236 set, do nothing; neither does a
        // disabled upgrade.
        if (world == null || world.field_9236) return;
        
        if (!isEnabled()) return;
        
        // Recorded so that later getProvider calls, including the saveData calls below, use this
        // level's registries.
        this.currentLevel = world;
        
        class_1799 campfireStack = inventory.method_5438(CAMPFIRE_SLOT);
        
        // Any other item, or an empty slot 13, goes to the else branch, which clears progress.
        if (!campfireStack.method_7960() && (campfireStack.method_31574(class_1802.field_17346) || campfireStack.method_31574(class_1802.field_23842))) {
            boolean hasItemsInGrid = false;
            List<class_1799> gridItems = new ArrayList<>();
            // Empty stacks are added as well, so the 3x3 input keeps each item at its grid
            // position.
            for (int i = 0; i < 9; i++) {
                class_1799 stack = inventory.method_5438(i);
                if (!stack.method_7960()) hasItemsInGrid = true;
                gridItems.add(stack);
            }
            
            if (!hasItemsInGrid) {
                // Saves only when the state actually changes, so idle ticks write nothing.
                if (cookingProgress != 0 || isCooking) {
                    cookingProgress = 0;
                    isCooking = false;
                    saveData();
                }
                return;
            }

            class_9694 craftingInput = class_9694.method_59986(3, 3, gridItems);
            
            // The cooking type is tried first, and the shapeless type only when that gives no
            // match; a grid matching both cooks the first.
            Optional<class_8786<CookingPotRecipeBase>> optionalRecipe = fetchRecipe(world, CobblemonRecipeTypes.INSTANCE.getCOOKING_POT_COOKING(), craftingInput);
            
            if (optionalRecipe.isEmpty()) {
                optionalRecipe = fetchRecipe(world, CobblemonRecipeTypes.INSTANCE.getCOOKING_POT_SHAPELESS(), craftingInput);
            }
            
            if (optionalRecipe.isEmpty()) {
                if (cookingProgress != 0 || isCooking) {
                    cookingProgress = 0;
                    isCooking = false;
                    saveData();
                }
                return;
            }
            
            isCooking = true;
            class_8786<CookingPotRecipeBase> recipe = optionalRecipe.get();
            
            // The output is assembled again on every tick from the current grid, so changing the
            // grid mid-cook changes what is produced.
            class_1799 cookedItem = recipe.comp_1933().assemble(craftingInput, world.method_30349());
            
            class_1799 resultSlotItem = inventory.method_5438(RESULT_SLOT);
            
            List<class_1799> seasonings = new ArrayList<>();
            for(int i = 9; i < 12; i++) {
                class_1799 s = inventory.method_5438(i);
                if (!s.method_7960()) {
                     seasonings.add(s);
                }
            }
            
            // Only seasonings carrying the recipe's seasoning tag are passed on; other items in
            // slots 9-11 are ignored here.
            recipe.comp_1933().applySeasoning(cookedItem, seasonings.stream().filter(s -> s.method_31573(recipe.comp_1933().getSeasoningTag())).toList());

            // Result slot holds something else or has no room left
            if (!resultSlotItem.method_7960() && (!class_1799.method_31577(resultSlotItem, cookedItem) || resultSlotItem.method_7947() + cookedItem.method_7947() > resultSlotItem.method_7914())) {
                 // For example, 63 of the same item in a slot holding at most 64, with a cooked
                 // count of 2: 63 + 2 > 64, so progress is zeroed on each tick until room is made.
                 // This path returns before saveData.
                 cookingProgress = 0;
                 return;
            }
            
            cookingProgress += COOKING_PROGRESS_PER_TICK;
            
            if (cookingProgress >= COOKING_TOTAL_TIME) {
                cookingProgress = 0;
                
                if (!cookedItem.method_7960()) {
                     if (resultSlotItem.method_7960()) {
                         inventory.method_5447(RESULT_SLOT, cookedItem);
                     } else {
                         // The check above guarantees the same item and enough room, so the stack
                         // in slot 12 simply gains the cooked count.
                         resultSlotItem.method_7933(cookedItem.method_7947());
                     }
                     
                     // Ingredients are used only when the cooked result is non-empty.
                     consumeIngredients(recipe.comp_1933());
                 }
            }
            
            // Runs on every cooking tick, writing the new progress and any stack counts changed in
            // place above.
            saveData();
            
        } else {
            if (cookingProgress != 0 || isCooking) {
                cookingProgress = 0;
                isCooking = false;
                saveData();
            }
        }
    }
    
    private <T extends CookingPotRecipeBase> Optional<class_8786<CookingPotRecipeBase>> fetchRecipe(class_1937 level, class_3956<T> recipeType, class_9694 input) {
        // Returns the level's first match for recipeType against input, widening the holder's type
        // so both recipe types fit one Optional.
        return level.method_8433().method_8132(
            recipeType, 
            input, 
            level
        ).map(holder -> (class_8786<CookingPotRecipeBase>) (class_8786<?>) holder);
    }
    
    private void consumeIngredients(CookingPotRecipeBase recipe) {
        // Takes one item from every non-empty grid slot, without checking which slots the recipe
        // needed.
        for(int i = 0; i < 9; i++) {
            class_1799 stack = inventory.method_5438(i);
            if (!stack.method_7960()) {
                // When method_7857 is true, the last item is replaced by a new stack of method_7858
                // instead of shrinking.
                if (stack.method_7909().method_7857() && stack.method_7947() == 1) {
                    inventory.method_5447(i, new class_1799(stack.method_7909().method_7858()));
                } else {
                    stack.method_7934(1);
                }
            }
        }
        
        for(int i = 9; i < 12; i++) {
            class_1799 stack = inventory.method_5438(i);
            if (!stack.method_7960() && stack.method_31573(recipe.getSeasoningTag())) {
                 // A tagged seasoning loses one item only when at least one of the recipe's
                 // seasoning processors reports consumesItem for it; otherwise it stays.
                 boolean used = recipe.getSeasoningProcessors().stream().anyMatch((p) -> p.consumesItem(stack));
                 if (used) {
                     stack.method_7934(1);
                 }
            }
        }
    }
}
