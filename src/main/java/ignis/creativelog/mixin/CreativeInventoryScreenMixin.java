package ignis.creativelog.mixin;

import ignis.creativelog.net.CreativeSender;

import net.minecraft.class_1277;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_481;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hooks {@code onMouseClick} of the creative inventory screen and sends a
 * payload to the server when the player takes an item from the creative
 * tab OR uses middle-click copy.
 */
@Mixin(class_481.class)
public class CreativeInventoryScreenMixin {

    @Shadow @Final private static class_1277 field_2895;

    /**
     * Runs at HEAD, before the screen handles the click, so the stack read here is the slot's
     * contents prior to the action.
     */
    @Inject(method = "onMouseClick", at = @At("HEAD"))
    private void votivecreativelog$onMouseClick(
            final class_1735 slot,
            final int slotId,
            final int button,
            final class_1713 actionType,
            final CallbackInfo ci) {

        if (slot == null) {
            return;
        }
        // Nothing to report for an empty slot.
        if (!slot.method_7681()) {
            return;
        }

        // Middle-click copy: this is a pure client-side take (doesn't
        // remove from the creative inventory). Always log it.
        if (actionType == class_1713.field_7796) {
            // This branch comes before the creative-tab check, so a copy is reported from any
            // slot, not only from the creative tab.
            final class_1799 stack = slot.method_7677();
            if (stack.method_7960()) {
                return;
            }
            CreativeSender.sendCopy(stack);
            return;
        }

        // PICKUP / QUICK_MOVE / SWAP / THROW from the creative tab slot.
        if (slot.field_7871 != field_2895) {
            // Only slots backed by the creative tab's shared inventory count as menu takes; slots
            // of any other inventory are ignored.
            return;
        }
        // Any action type outside these four is not reported, even on a creative-tab slot.
        if (actionType != class_1713.field_7790   // PICKUP (click-to-cursor)
                && actionType != class_1713.field_7794
                && actionType != class_1713.field_7791
                && actionType != class_1713.field_7795) {
            return;
        }

        final class_1799 stack = slot.method_7677();
        if (stack.method_7960()) {
            return;
        }
        CreativeSender.sendTake(stack);
    }
}
