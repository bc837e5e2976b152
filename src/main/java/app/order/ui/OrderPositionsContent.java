/*
 * Composable content for an order's positions and the forms that add new ones. invoke draws, top
 * to bottom: the existing positions (or a hint when there are none), a material picker fed by
 * materials, a work-time form, and a free-text position form. Each input shows the string held in
 * one of the b0_2 holders and gets a setter object bound to that holder. Each button gets a
 * callback object that captures its on... function together with the holders for its section.
 * Setters and callbacks are stored through the composer and reused on later passes, rebuilt only
 * when the inputs they are keyed on change.
 */
package app.order.ui;

import app.ui.actions.StateCallbackAction;
import app.ui.screens.CallbackAction;

import app.util2.AppTextField;
import app.util2.OrderScreenKt;

import androidx.compose.foundation.layout.c_2;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.V2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.b0_2;
import androidx.compose.runtime.W_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import app.forms3.FreeTextAction;
import app.forms3.SectionTitle;
import app.importer.FieldValueParser;
import app.ui.forms.DeferredAction;
import app.ui.forms.StateWriter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import de.norvoto.pro.core.database.entity.OrderPositionEntity;

import java.util.ArrayList;
import java.util.List;

public final class OrderPositionsContent implements Function2 {
    public final List<OrderPositionEntity> positions;
    /**
     * Option list for the Artikel select field. When it is empty, the select field, the quantity
     * field and the add button are all replaced by a hint.
     */
    public final ArrayList<String> materials;
    /**
     * Current article query. It is read for display and captured, together with materials and
     * quantity, by the add-material callback.
     */
    public final b0_2 stockItemQuery;
    public final b0_2 quantity;
    public final b0_2 hours;
    public final b0_2 hourlyRate;
    public final b0_2 description;
    public final b0_2 freeTextQuantity;
    public final b0_2 unit;
    public final b0_2 netPrice;
    public final b0_2 vatRate;
    /**
     * Passed as the enabled flag to every field, every position row and every button. The
     * free-text button also needs a non-blank description.
     */
    public final boolean enabled;
    /**
     * Wrapped with stockItemQuery, materials and quantity into the add-material callback.
     */
    public final Function2 onStockItemSelected;
    /**
     * Wrapped with hours and hourlyRate into the add-work-time callback.
     */
    public final Function2 onWorkTimeSaved;
    /**
     * Wrapped with description, freeTextQuantity, unit, netPrice and vatRate into the
     * add-free-text callback.
     */
    public final v5.q_2 onFreeTextSaved;
    /**
     * Wrapped per position, together with that position, into the Function2 handed to
     * PositionItem.
     */
    public final v5.o_2 onPositionEdited;
    /**
     * Wrapped per position, together with that position, into the Function0 handed to
     * PositionItem.
     */
    public final Function1 onPositionChanged;

    public OrderPositionsContent(List<OrderPositionEntity> positions, ArrayList<String> materials, boolean enabled, Function2 onStockItemSelected, Function2 onWorkTimeSaved, v5.q_2 onFreeTextSaved, v5.o_2 onPositionEdited, Function1 onPositionChanged, b0_2 stockItemQuery, b0_2 quantity, b0_2 hours, b0_2 hourlyRate, b0_2 description, b0_2 freeTextQuantity, b0_2 unit, b0_2 netPrice, b0_2 vatRate) {
        this.positions = positions;
        this.materials = materials;
        this.enabled = enabled;
        this.onStockItemSelected = onStockItemSelected;
        this.onWorkTimeSaved = onWorkTimeSaved;
        this.onFreeTextSaved = onFreeTextSaved;
        this.onPositionEdited = onPositionEdited;
        this.onPositionChanged = onPositionChanged;
        this.stockItemQuery = stockItemQuery;
        this.quantity = quantity;
        this.hours = hours;
        this.hourlyRate = hourlyRate;
        this.description = description;
        this.freeTextQuantity = freeTextQuantity;
        this.unit = unit;
        this.netPrice = netPrice;
        this.vatRate = vatRate;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the low two bits of the second argument are tested. For example, 6 gives 6 & 3 = 2,
        // so drawing is skipped while the composer reports skipping. A value of 7 gives 3, so
        // everything is drawn.
        if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Each U(key) call below is closed by a later q(false), including in both branches of
            // the materials check. Keep these pairs matched when adding or moving a step.
            composerImpl.U(1168030521);
            List<OrderPositionEntity> list = this.positions;
            // An empty list shows only this hint; the loop below then draws no rows, and the entry
            // forms still appear.
            if (list.isEmpty()) {
                TextStyle textStyle = ((Typography) composerImpl.l(TypographyKt.a)).k;
                TextKt.b("Der Auftrag hat noch keine Position. Material, Arbeitszeit oder eine Freitextposition können unten erfasst werden.", null, ((ColorScheme) composerImpl.l(ColorSchemeKt.a)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 6, 0, 65530);
            }
            composerImpl.q(false);
            composerImpl.U(1168042762);
            W_2 emptySlot = androidx.compose.runtime.m_2.a;
            // Every position gets its own pair of callbacks, each bound to that entity.
            for (final OrderPositionEntity orderPositionEntity : list) {
                composerImpl.U(927000926);
                v5.o_2 onPositionEdited = this.onPositionEdited;
                // The callback is rebuilt when the edit function or this entity is reported
                // changed, or when the slot read back equals emptySlot. Otherwise the instance
                // from the previous pass is reused.
                boolean changed = composerImpl.g(onPositionEdited) | composerImpl.i(orderPositionEntity);
                Object nextSlotForCache = composerImpl.L();
                if (changed || nextSlotForCache == emptySlot) {
                    nextSlotForCache = new CallbackAction(onPositionEdited, 2, orderPositionEntity);
                    composerImpl.e0(nextSlotForCache);
                }
                Function2 function2 = (Function2) nextSlotForCache;
                composerImpl.q(false);
                composerImpl.U(927005392);
                Function1 onPositionChanged = this.onPositionChanged;
                // The same keying as above, applied to the second per-position callback.
                boolean changed2 = composerImpl.g(onPositionChanged) | composerImpl.i(orderPositionEntity);
                Object nextSlotForCache2 = composerImpl.L();
                if (changed2 || nextSlotForCache2 == emptySlot) {
                    nextSlotForCache2 = new DeferredAction(onPositionChanged, 26, orderPositionEntity);
                    composerImpl.e0(nextSlotForCache2);
                }
                Function0 function0 = (Function0) nextSlotForCache2;
                composerImpl.q(false);
                // All rows share the same enabled flag.
                OrderScreenKt.PositionItem(orderPositionEntity, this.enabled, function2, function0, composerImpl, 0);
            }
            composerImpl.q(false);
            SectionTitle.show("Material aus dem Artikelstamm", null, composerImpl, 6, 2);
            ArrayList<String> list2 = this.materials;
            Modifier.Companion companion = Modifier.Companion;
            if (list2.isEmpty()) {
                composerImpl.U(1850027053);
                TextStyle textStyle2 = ((Typography) composerImpl.l(TypographyKt.a)).l;
                TextKt.b("Der Artikelstamm ist leer. Es kann eine Freitextposition erfasst werden.", null, ((ColorScheme) composerImpl.l(ColorSchemeKt.a)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composerImpl, 6, 0, 65530);
                composerImpl.q(false);
            } else {
                composerImpl.U(1850352398);
                b0_2 stockItemQuery = this.stockItemQuery;
                // The raw query string is only read here; stockItemQuery itself is not changed by
                // this fallback.
                String value = (String) stockItemQuery.getValue();
                // A blank query falls back to the first article.
                String str = L6.p.I(value) ? (String) kotlin.collections.m_2.G(list2) : value;
                composerImpl.U(1168072838);
                Object nextSlotForCache3 = composerImpl.L();
                // Built only when the slot is empty, with no change check. The setter keeps the
                // holder it captured for as long as this slot lives, and the same holds for every
                // StateWriter and OrderStateWriter below.
                if (nextSlotForCache3 == emptySlot) {
                    nextSlotForCache3 = new StateWriter(stockItemQuery, 28);
                    composerImpl.e0(nextSlotForCache3);
                }
                Function1 stockItemSetter = (Function1) nextSlotForCache3;
                composerImpl.q(false);
                AppTextField.SelectField("Artikel", list2, str, stockItemSetter, null, null, this.enabled, composerImpl, 3078, 48);
                b0_2 quantity = this.quantity;
                String quantityValue = (String) quantity.getValue();
                composerImpl.U(1168079654);
                Object nextSlotForCache4 = composerImpl.L();
                if (nextSlotForCache4 == emptySlot) {
                    nextSlotForCache4 = new StateWriter(quantity, 29);
                    composerImpl.e0(nextSlotForCache4);
                }
                Function1 quantitySetter = (Function1) nextSlotForCache4;
                composerImpl.q(false);
                // The quantity field sits inside the non-empty branch, so it is not shown when
                // materials is empty.
                AppTextField.TextField("Menge", quantityValue, quantitySetter, null, null, null, this.enabled, composerImpl, 390, 56);
                Modifier buttonModifier = c_2.c(companion, 1.0f);
                composerImpl.U(1168083678);
                // Keyed on the materials list and onStockItemSelected only. The query and quantity
                // holders are not part of the check, so the callback keeps the holders it captured
                // when it was built.
                boolean materialsChanged = composerImpl.i(list2);
                Function2 onStockItemSelected = this.onStockItemSelected;
                boolean changed3 = materialsChanged | composerImpl.g(onStockItemSelected);
                Object nextSlotForCache5 = composerImpl.L();
                if (changed3 || nextSlotForCache5 == emptySlot) {
                    nextSlotForCache5 = new StateCallbackAction(onStockItemSelected, stockItemQuery, list2, quantity, 5);
                    composerImpl.e0(nextSlotForCache5);
                }
                Function0 addStockItem = (Function0) nextSlotForCache5;
                composerImpl.q(false);
                // The add-material button uses the shared enabled flag and fills the full width
                // through buttonModifier.
                V2_2.b(addStockItem, buttonModifier, this.enabled, null, null, null, null, null, null, ComposableSingletons$OrderScreenKt.materialButtonContent, composerImpl, 805306416, 504);
                composerImpl.q(false);
            }
            // The work-time form is always drawn, whatever the materials list holds.
            SectionTitle.show("Arbeitszeit", null, composerImpl, 6, 2);
            b0_2 hours = this.hours;
            String hoursValue = (String) hours.getValue();
            composerImpl.U(1168108508);
            Object nextSlotForCache6 = composerImpl.L();
            if (nextSlotForCache6 == emptySlot) {
                // Hours uses OrderStateWriter, while the other inputs use StateWriter.
                nextSlotForCache6 = new OrderStateWriter(hours, 0);
                composerImpl.e0(nextSlotForCache6);
            }
            Function1 hoursSetter = (Function1) nextSlotForCache6;
            composerImpl.q(false);
            AppTextField.TextField("Stunden", hoursValue, hoursSetter, null, null, "Std", this.enabled, composerImpl, 196998, 24);
            b0_2 hourlyRate = this.hourlyRate;
            String hourlyRateValue = (String) hourlyRate.getValue();
            composerImpl.U(1168115361);
            Object nextSlotForCache7 = composerImpl.L();
            if (nextSlotForCache7 == emptySlot) {
                nextSlotForCache7 = new StateWriter(hourlyRate, 22);
                composerImpl.e0(nextSlotForCache7);
            }
            Function1 hourlyRateSetter = (Function1) nextSlotForCache7;
            composerImpl.q(false);
            AppTextField.TextField("Stundensatz netto", hourlyRateValue, hourlyRateSetter, null, null, "€", this.enabled, composerImpl, 196998, 24);
            Modifier workTimeModifier = c_2.c(companion, 1.0f);
            composerImpl.U(1168119712);
            Function2 onWorkTimeSaved = this.onWorkTimeSaved;
            boolean changed4 = composerImpl.g(onWorkTimeSaved);
            Object nextSlotForCache8 = composerImpl.L();
            if (changed4 || nextSlotForCache8 == emptySlot) {
                // hours and hourlyRate go in as holders, so editing their text does not rebuild
                // this callback. Only a new onWorkTimeSaved does.
                nextSlotForCache8 = new OrderStateAction(onWorkTimeSaved, hours, hourlyRate, 0);
                composerImpl.e0(nextSlotForCache8);
            }
            Function0 addWorkTime = (Function0) nextSlotForCache8;
            composerImpl.q(false);
            V2_2.f(addWorkTime, workTimeModifier, this.enabled, null, null, null, null, null, null, ComposableSingletons$OrderScreenKt.workTimeButtonContent, composerImpl, 805306416, 504);
            // The free-text form is drawn last and does not depend on materials.
            SectionTitle.show("Freitextposition", null, composerImpl, 6, 2);
            b0_2 description = this.description;
            String descriptionValue = (String) description.getValue();
            composerImpl.U(1168132383);
            Object nextSlotForCache9 = composerImpl.L();
            if (nextSlotForCache9 == emptySlot) {
                nextSlotForCache9 = new StateWriter(description, 23);
                composerImpl.e0(nextSlotForCache9);
            }
            Function1 descriptionSetter = (Function1) nextSlotForCache9;
            composerImpl.q(false);
            AppTextField.TextAreaField("Bezeichnung", descriptionValue, descriptionSetter, null, "Zum Beispiel \"Sondermaterial\"", null, false, 0, this.enabled, 0, false, null, composerImpl, 24966, 0, 3816);
            b0_2 freeTextQuantity = this.freeTextQuantity;
            String freeTextQuantityValue = (String) freeTextQuantity.getValue();
            composerImpl.U(1168139843);
            Object nextSlotForCache10 = composerImpl.L();
            if (nextSlotForCache10 == emptySlot) {
                nextSlotForCache10 = new StateWriter(freeTextQuantity, 24);
                composerImpl.e0(nextSlotForCache10);
            }
            Function1 freeTextQuantitySetter = (Function1) nextSlotForCache10;
            composerImpl.q(false);
            AppTextField.TextField("Menge", freeTextQuantityValue, freeTextQuantitySetter, null, null, null, this.enabled, composerImpl, 390, 56);
            // Option list for Einheit, taken from FieldValueParser rather than from materials.
            List units = FieldValueParser.INSTANCE.getCanonicalUnits();
            b0_2 unit = this.unit;
            String unitValue = (String) unit.getValue();
            composerImpl.U(1168147231);
            Object nextSlotForCache11 = composerImpl.L();
            if (nextSlotForCache11 == emptySlot) {
                nextSlotForCache11 = new StateWriter(unit, 25);
                composerImpl.e0(nextSlotForCache11);
            }
            Function1 unitSetter = (Function1) nextSlotForCache11;
            composerImpl.q(false);
            AppTextField.SelectField("Einheit", units, unitValue, unitSetter, null, null, this.enabled, composerImpl, 3078, 48);
            b0_2 netPrice = this.netPrice;
            String netPriceValue = (String) netPrice.getValue();
            composerImpl.U(1168153376);
            Object nextSlotForCache12 = composerImpl.L();
            if (nextSlotForCache12 == emptySlot) {
                nextSlotForCache12 = new StateWriter(netPrice, 26);
                composerImpl.e0(nextSlotForCache12);
            }
            Function1 netPriceSetter = (Function1) nextSlotForCache12;
            composerImpl.q(false);
            AppTextField.TextField("Nettopreis je Einheit", netPriceValue, netPriceSetter, null, null, "€", this.enabled, composerImpl, 196998, 24);
            b0_2 vatRate = this.vatRate;
            String vatRateValue = (String) vatRate.getValue();
            composerImpl.U(1168160030);
            Object nextSlotForCache13 = composerImpl.L();
            if (nextSlotForCache13 == emptySlot) {
                nextSlotForCache13 = new StateWriter(vatRate, 27);
                composerImpl.e0(nextSlotForCache13);
            }
            Function1 vatRateSetter = (Function1) nextSlotForCache13;
            composerImpl.q(false);
            AppTextField.TextField("Umsatzsteuer", vatRateValue, vatRateSetter, null, null, "%", this.enabled, composerImpl, 196998, 24);
            // The free-text button is only enabled once a description was entered.
            boolean freeTextEnabled = this.enabled && !L6.p.I((String) description.getValue());
            // Computed on every pass, unlike the stored callbacks, so the button state follows the
            // description text as of the latest pass.
            Modifier freeTextModifier = c_2.c(companion, 1.0f);
            composerImpl.U(1168164280);
            // Keyed only on onFreeTextSaved. The five holders are taken from this object's fields
            // when the callback is built.
            boolean changed5 = composerImpl.g(this.onFreeTextSaved);
            Object nextSlotForCache14 = composerImpl.L();
            if (changed5 || nextSlotForCache14 == emptySlot) {
                nextSlotForCache14 = new FreeTextAction(this.onFreeTextSaved, this.description, this.freeTextQuantity, this.unit, this.netPrice, this.vatRate, 1);
                composerImpl.e0(nextSlotForCache14);
            }
            Function0 addFreeText = (Function0) nextSlotForCache14;
            composerImpl.q(false);
            // Unlike the other two buttons, this one uses freeTextEnabled instead of the plain
            // enabled flag.
            V2_2.b(addFreeText, freeTextModifier, freeTextEnabled, null, null, null, null, null, null, ComposableSingletons$OrderScreenKt.freeTextButtonContent, composerImpl, 805306416, 504);
        }
        // Unit is returned on both the skipped path and the drawing path.
        return Unit.INSTANCE;
    }
}
