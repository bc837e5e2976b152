/*
 * Declares two ASN.1 object identifiers as interface fields, which makes them implicitly public,
 * static and final.
 */
package app.oid;

import app.asn1.ObjectIdentifier;

public interface OidConstants {
    ObjectIdentifier algorithmOid = new ObjectIdentifier("0.4.0.127.0.15.1.1.13.0");
    ObjectIdentifier parameterOid = new ObjectIdentifier("0.4.0.127.0.15.1.1.14.0");
}
