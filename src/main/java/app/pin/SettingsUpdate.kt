/*
 * Builds one-field updates for settings entities. An instance is fixed to a Boolean and a case
 * number, and invoking it with an entity returns a copy in which the single parameter chosen by
 * that case holds the Boolean. Each case casts the untyped input to the entity type it expects and
 * calls the data class copy with every argument spelled out positionally, passing the entity's own
 * componentN for all slots but one. Cases 0 to 5, 8, 9, 10 and the fallback take
 * DeviceSettingsEntity, 6 and 7 take CompanyEntity, and 11 takes SmtpConfigEntity.
 */
package app.pin

import de.norvoto.pro.core.database.entity.CompanyEntity
import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import de.norvoto.pro.core.database.entity.SmtpConfigEntity

// Kopiert die Entitaet und setzt je nach caseIndex genau ein Boolean-Feld auf value.
internal class SettingsUpdate(private val value: Boolean, private val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Callers must pass the entity type that matches caseIndex and cast the returned Any? back to
     * it. A null input or an entity of another type makes the cast throw, so no result is returned
     * at all.
     */
    override operator fun invoke(input: Any?): Any? {
        // caseIndex is fixed at construction, so one instance always edits the same slot. Any
        // number outside 0 to 11, negatives included, falls to the else branch. Several cases
        // share a slot: 1 and 9 write slot 7, 2 and 8 write slot 11, 3 and 10 write slot 12, and 6
        // and 7 write slot 20 of CompanyEntity.
        when (caseIndex) {
            // Case 0: DeviceSettingsEntity, and value goes into the 18th of 33 arguments.
            // SettingsUpdate(true, 0) applied to an entity whose 18th field is false yields a copy
            // equal in the 32 other fields, with that field true.
            0 -> {
                // The slot is fixed by the order of the primary constructor, not by a name,
                // because every argument is positional. If that constructor gains, loses or
                // reorders parameters, each position in this file has to be rechecked: the
                // compiler only checks types, so value would land on whatever fitting parameter
                // sits at that position.
                val entity = input as DeviceSettingsEntity; return entity.copy(
                    entity.component1(),
                    entity.component2(),
                    entity.component3(),
                    entity.component4(),
                    entity.component5(),
                    entity.component6(),
                    entity.component7(),
                    entity.component8(),
                    entity.component9(),
                    entity.component10(),
                    entity.component11(),
                    entity.component12(),
                    entity.component13(),
                    entity.component14(),
                    entity.component15(),
                    entity.component16(),
                    entity.component17(),
                    value,
                    entity.component19(),
                    entity.component20(),
                    entity.component21(),
                    entity.component22(),
                    entity.component23(),
                    entity.component24(),
                    entity.component25(),
                    entity.component26(),
                    entity.component27(),
                    entity.component28(),
                    entity.component29(),
                    entity.component30(),
                    entity.component31(),
                    entity.component32(),
                    entity.component33()
                )
            }

            // Case 1 replaces the 7th argument of DeviceSettingsEntity and keeps components 1 to 6
            // and 8 to 33; case 9 produces the identical copy.
            1 -> {
                // componentN returns the Nth primary-constructor property, so passing it back
                // unchanged keeps that field as it was.
                val entity = input as DeviceSettingsEntity; return entity.copy(
                    entity.component1(),
                    entity.component2(),
                    entity.component3(),
                    entity.component4(),
                    entity.component5(),
                    entity.component6(),
                    value,
                    entity.component8(),
                    entity.component9(),
                    entity.component10(),
                    entity.component11(),
                    entity.component12(),
                    entity.component13(),
                    entity.component14(),
                    entity.component15(),
                    entity.component16(),
                    entity.component17(),
                    entity.component18(),
                    entity.component19(),
                    entity.component20(),
                    entity.component21(),
                    entity.component22(),
                    entity.component23(),
                    entity.component24(),
                    entity.component25(),
                    entity.component26(),
                    entity.component27(),
                    entity.component28(),
                    entity.component29(),
                    entity.component30(),
                    entity.component31(),
                    entity.component32(),
                    entity.component33()
                )
            }

            // Case 2: the 11th DeviceSettingsEntity argument becomes value, so
            // SettingsUpdate(false, 2) and SettingsUpdate(false, 8) give equal results for the
            // same input.
            2 -> {
                // Only slot 11 can differ from the input. An entity whose 11th field already
                // equals value yields a copy that is equal to the input but is a separate object.
                val entity = input as DeviceSettingsEntity; return entity.copy(
                    entity.component1(),
                    entity.component2(),
                    entity.component3(),
                    entity.component4(),
                    entity.component5(),
                    entity.component6(),
                    entity.component7(),
                    entity.component8(),
                    entity.component9(),
                    entity.component10(),
                    value,
                    entity.component12(),
                    entity.component13(),
                    entity.component14(),
                    entity.component15(),
                    entity.component16(),
                    entity.component17(),
                    entity.component18(),
                    entity.component19(),
                    entity.component20(),
                    entity.component21(),
                    entity.component22(),
                    entity.component23(),
                    entity.component24(),
                    entity.component25(),
                    entity.component26(),
                    entity.component27(),
                    entity.component28(),
                    entity.component29(),
                    entity.component30(),
                    entity.component31(),
                    entity.component32(),
                    entity.component33()
                )
            }

            // Case 3 writes the 12th of 33 DeviceSettingsEntity arguments, next to case 2's slot;
            // case 10 targets the same position.
            3 -> {
                // For an entity with slot 12 true, SettingsUpdate(false, 3) returns a copy with
                // slot 12 false and slots 11 and 13 untouched.
                val entity = input as DeviceSettingsEntity; return entity.copy(
                    entity.component1(),
                    entity.component2(),
                    entity.component3(),
                    entity.component4(),
                    entity.component5(),
                    entity.component6(),
                    entity.component7(),
                    entity.component8(),
                    entity.component9(),
                    entity.component10(),
                    entity.component11(),
                    value,
                    entity.component13(),
                    entity.component14(),
                    entity.component15(),
                    entity.component16(),
                    entity.component17(),
                    entity.component18(),
                    entity.component19(),
                    entity.component20(),
                    entity.component21(),
                    entity.component22(),
                    entity.component23(),
                    entity.component24(),
                    entity.component25(),
                    entity.component26(),
                    entity.component27(),
                    entity.component28(),
                    entity.component29(),
                    entity.component30(),
                    entity.component31(),
                    entity.component32(),
                    entity.component33()
                )
            }

            // Case 4: the 13th argument takes value, so cases 2, 3 and 4 cover the consecutive
            // slots 11, 12 and 13; no other case touches slot 13.
            4 -> {
                // A CompanyEntity or SmtpConfigEntity input fails this cast; only cases 6, 7 and
                // 11 accept those types.
                val entity = input as DeviceSettingsEntity; return entity.copy(
                    entity.component1(),
                    entity.component2(),
                    entity.component3(),
                    entity.component4(),
                    entity.component5(),
                    entity.component6(),
                    entity.component7(),
                    entity.component8(),
                    entity.component9(),
                    entity.component10(),
                    entity.component11(),
                    entity.component12(),
                    value,
                    entity.component14(),
                    entity.component15(),
                    entity.component16(),
                    entity.component17(),
                    entity.component18(),
                    entity.component19(),
                    entity.component20(),
                    entity.component21(),
                    entity.component22(),
                    entity.component23(),
                    entity.component24(),
                    entity.component25(),
                    entity.component26(),
                    entity.component27(),
                    entity.component28(),
                    entity.component29(),
                    entity.component30(),
                    entity.component31(),
                    entity.component32(),
                    entity.component33()
                )
            }

            // Case 5 sets the 27th argument, the only slot past 18 that this class edits on
            // DeviceSettingsEntity; components 28 to 33 are passed through.
            5 -> {
                // Count carefully when editing: component27 is left out of the list, and value
                // fills its place between component26 and component28.
                val entity = input as DeviceSettingsEntity; return entity.copy(
                    entity.component1(),
                    entity.component2(),
                    entity.component3(),
                    entity.component4(),
                    entity.component5(),
                    entity.component6(),
                    entity.component7(),
                    entity.component8(),
                    entity.component9(),
                    entity.component10(),
                    entity.component11(),
                    entity.component12(),
                    entity.component13(),
                    entity.component14(),
                    entity.component15(),
                    entity.component16(),
                    entity.component17(),
                    entity.component18(),
                    entity.component19(),
                    entity.component20(),
                    entity.component21(),
                    entity.component22(),
                    entity.component23(),
                    entity.component24(),
                    entity.component25(),
                    entity.component26(),
                    value,
                    entity.component28(),
                    entity.component29(),
                    entity.component30(),
                    entity.component31(),
                    entity.component32(),
                    entity.component33()
                )
            }

            // Case 6: the input must be a CompanyEntity, whose copy takes 27 arguments, and value
            // replaces the 20th. Passing a DeviceSettingsEntity here makes the cast throw instead
            // of editing anything.
            6 -> {
                // CompanyEntity has its own component order, so slot 20 here has no relation to
                // slot 20 of DeviceSettingsEntity; components 1 to 19 and 21 to 27 pass through.
                val entity = input as CompanyEntity; return entity.copy(
                    entity.component1(),
                    entity.component2(),
                    entity.component3(),
                    entity.component4(),
                    entity.component5(),
                    entity.component6(),
                    entity.component7(),
                    entity.component8(),
                    entity.component9(),
                    entity.component10(),
                    entity.component11(),
                    entity.component12(),
                    entity.component13(),
                    entity.component14(),
                    entity.component15(),
                    entity.component16(),
                    entity.component17(),
                    entity.component18(),
                    entity.component19(),
                    value,
                    entity.component21(),
                    entity.component22(),
                    entity.component23(),
                    entity.component24(),
                    entity.component25(),
                    entity.component26(),
                    entity.component27()
                )
            }

            // Case 7 uses the same CompanyEntity cast and the same 20th slot as case 6, so
            // SettingsUpdate(true, 6) and SettingsUpdate(true, 7) return equal copies.
            7 -> {
                val entity = input as CompanyEntity; return entity.copy(
                    entity.component1(),
                    entity.component2(),
                    entity.component3(),
                    entity.component4(),
                    entity.component5(),
                    entity.component6(),
                    entity.component7(),
                    entity.component8(),
                    entity.component9(),
                    entity.component10(),
                    entity.component11(),
                    entity.component12(),
                    entity.component13(),
                    entity.component14(),
                    entity.component15(),
                    entity.component16(),
                    entity.component17(),
                    entity.component18(),
                    entity.component19(),
                    value,
                    entity.component21(),
                    entity.component22(),
                    entity.component23(),
                    entity.component24(),
                    entity.component25(),
                    entity.component26(),
                    entity.component27()
                )
            }

            // Case 8 writes DeviceSettingsEntity slot 11, the same position case 2 writes.
            8 -> {
                // This branch repeats case 2 argument for argument, so editing one of the two
                // branches without the other makes cases 2 and 8 differ.
                val entity = input as DeviceSettingsEntity; return entity.copy(
                    entity.component1(),
                    entity.component2(),
                    entity.component3(),
                    entity.component4(),
                    entity.component5(),
                    entity.component6(),
                    entity.component7(),
                    entity.component8(),
                    entity.component9(),
                    entity.component10(),
                    value,
                    entity.component12(),
                    entity.component13(),
                    entity.component14(),
                    entity.component15(),
                    entity.component16(),
                    entity.component17(),
                    entity.component18(),
                    entity.component19(),
                    entity.component20(),
                    entity.component21(),
                    entity.component22(),
                    entity.component23(),
                    entity.component24(),
                    entity.component25(),
                    entity.component26(),
                    entity.component27(),
                    entity.component28(),
                    entity.component29(),
                    entity.component30(),
                    entity.component31(),
                    entity.component32(),
                    entity.component33()
                )
            }

            // Case 9 writes DeviceSettingsEntity slot 7, matching case 1 argument for argument.
            9 -> {
                val entity = input as DeviceSettingsEntity; return entity.copy(
                    entity.component1(),
                    entity.component2(),
                    entity.component3(),
                    entity.component4(),
                    entity.component5(),
                    entity.component6(),
                    value,
                    entity.component8(),
                    entity.component9(),
                    entity.component10(),
                    entity.component11(),
                    entity.component12(),
                    entity.component13(),
                    entity.component14(),
                    entity.component15(),
                    entity.component16(),
                    entity.component17(),
                    entity.component18(),
                    entity.component19(),
                    entity.component20(),
                    entity.component21(),
                    entity.component22(),
                    entity.component23(),
                    entity.component24(),
                    entity.component25(),
                    entity.component26(),
                    entity.component27(),
                    entity.component28(),
                    entity.component29(),
                    entity.component30(),
                    entity.component31(),
                    entity.component32(),
                    entity.component33()
                )
            }

            // Case 10 writes slot 12 of DeviceSettingsEntity, matching case 3.
            10 -> {
                val entity = input as DeviceSettingsEntity; return entity.copy(
                    entity.component1(),
                    entity.component2(),
                    entity.component3(),
                    entity.component4(),
                    entity.component5(),
                    entity.component6(),
                    entity.component7(),
                    entity.component8(),
                    entity.component9(),
                    entity.component10(),
                    entity.component11(),
                    value,
                    entity.component13(),
                    entity.component14(),
                    entity.component15(),
                    entity.component16(),
                    entity.component17(),
                    entity.component18(),
                    entity.component19(),
                    entity.component20(),
                    entity.component21(),
                    entity.component22(),
                    entity.component23(),
                    entity.component24(),
                    entity.component25(),
                    entity.component26(),
                    entity.component27(),
                    entity.component28(),
                    entity.component29(),
                    entity.component30(),
                    entity.component31(),
                    entity.component32(),
                    entity.component33()
                )
            }

            // Case 11 is the only SmtpConfigEntity case: its copy has 19 arguments, the 10th
            // becomes value, and components 1 to 9 and 11 to 19 are kept.
            11 -> {
                // A DeviceSettingsEntity or CompanyEntity input fails this cast.
                val entity = input as SmtpConfigEntity; return entity.copy(
                    entity.component1(),
                    entity.component2(),
                    entity.component3(),
                    entity.component4(),
                    entity.component5(),
                    entity.component6(),
                    entity.component7(),
                    entity.component8(),
                    entity.component9(),
                    value,
                    entity.component11(),
                    entity.component12(),
                    entity.component13(),
                    entity.component14(),
                    entity.component15(),
                    entity.component16(),
                    entity.component17(),
                    entity.component18(),
                    entity.component19()
                )
            }

            else -> {
                // Fallback for every other caseIndex, such as 12 or -1. It casts to
                // DeviceSettingsEntity and sets the 18th argument, so it behaves exactly like case
                // 0.
                val entity = input as DeviceSettingsEntity; return entity.copy(
                    entity.component1(),
                    entity.component2(),
                    entity.component3(),
                    entity.component4(),
                    entity.component5(),
                    entity.component6(),
                    entity.component7(),
                    entity.component8(),
                    entity.component9(),
                    entity.component10(),
                    entity.component11(),
                    entity.component12(),
                    entity.component13(),
                    entity.component14(),
                    entity.component15(),
                    entity.component16(),
                    entity.component17(),
                    value,
                    entity.component19(),
                    entity.component20(),
                    entity.component21(),
                    entity.component22(),
                    entity.component23(),
                    entity.component24(),
                    entity.component25(),
                    entity.component26(),
                    entity.component27(),
                    entity.component28(),
                    entity.component29(),
                    entity.component30(),
                    entity.component31(),
                    entity.component32(),
                    entity.component33()
                )
            }
        }
    }
}
