/*
 * Static helpers that turn schema particle data into ParticleResult values holding a flag, the
 * constant 3 and a ParticleNameSet. convertParticle walks a particle tree recursively. It merges
 * the name sets of the children of group particles and raises the flag when any child's result
 * raises it. toSchemaResult maps a single info object's code to a result.
 */
package org.apache.xmlbeans.impl.schema;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import results.ParticleResult;
import xmlmodel.ParticleBase;
import xmlmodel.ParticleNameSet;
import xmlmodel.SchemaTypeBuilder;
import xmlnames.QNameFactory;

public abstract class ParticleTypeMapper {
    // Lookup tables of the XML Schema particle and attribute element names; built but not kept.
    static {
        Map particleMap = (Map) Stream.of(new TypedQName[]{new TypedQName(1, QNameFactory.create("all", "http://www.w3.org/2001/XMLSchema")),
                new TypedQName(3, QNameFactory.create("sequence", "http://www.w3.org/2001/XMLSchema")),
                new TypedQName(2, QNameFactory.create("choice", "http://www.w3.org/2001/XMLSchema")),
                new TypedQName(4, QNameFactory.create("element", "http://www.w3.org/2001/XMLSchema")),
                new TypedQName(5, QNameFactory.create("any", "http://www.w3.org/2001/XMLSchema")),
                new TypedQName(100, QNameFactory.create("group", "http://www.w3.org/2001/XMLSchema"))})
                .collect(Collectors.toMap(new org.apache.poi.xddf.usermodel.text.a_2(11),
                new org.apache.poi.xddf.usermodel.text.a_2(12)));
        Map attributeMap = (Map) Stream.of(new TypedQName[]{new TypedQName(100, QNameFactory.create("attribute", "http://www.w3.org/2001/XMLSchema")),
                new TypedQName(101, QNameFactory.create("attributeGroup", "http://www.w3.org/2001/XMLSchema")),
                new TypedQName(102, QNameFactory.create("anyAttribute", "http://www.w3.org/2001/XMLSchema"))})
                .collect(Collectors.toMap(new org.apache.poi.xddf.usermodel.text.a_2(13),
                new org.apache.poi.xddf.usermodel.text.a_2(14)));
    }

    /**
     * Codes 1, 2, 3 and 5 are the numbers the static table pairs with all, choice, sequence and
     * any. Example: a sequence (3) with children of types 4 and 5 yields flag true and the type-5
     * child's names, or no names if that child's j is 3. Type 4 contributes false and an empty
     * set.
     */
    public static ParticleResult convertParticle(ParticleBase particleBase) {
        if (particleBase == null) {
            return new ParticleResult(false, 3, ParticleNameSet.EMPTY);
        }
        n_2 schemaParticle = (n_2) particleBase;
        int particleType = schemaParticle.a;
        if (particleType != 1 && particleType != 2 && particleType != 3) {
            if (particleType != 5) {
                return new ParticleResult(false, 3, ParticleNameSet.EMPTY);
            }
            return new ParticleResult(true, 3, schemaParticle.j == 3 ? ParticleNameSet.EMPTY : schemaParticle.i);
        }
        boolean transparent = false;
        SchemaTypeBuilder stb = new SchemaTypeBuilder();
        for (int i = 0; i < schemaParticle.k(); i++) {
            ParticleResult pr = convertParticle(schemaParticle.d[i]);
            stb.add((ParticleNameSet) pr.value);
            if (pr.flag) {
                transparent = true;
            }
        }
        return new ParticleResult(transparent, 3, stb.build());
    }

    public static ParticleResult toSchemaResult(e_2 particleInfo) {
        // Code 0 gives false with no names, 3 gives true with no names, and any other code gives
        // true with b, or EMPTY when b is null.
        int i = particleInfo.c;
        if (i == 0) {
            return new ParticleResult(false, 3, ParticleNameSet.EMPTY);
        }
        if (i == 3) {
            return new ParticleResult(true, 3, ParticleNameSet.EMPTY);
        }
        ParticleNameSet b = particleInfo.b;
        return new ParticleResult(true, 3, b == null ? ParticleNameSet.EMPTY : b);
    }
}
