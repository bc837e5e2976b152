/*
 * Wraps a parsed certificate.DemoTemplates and its body's settings, and offers encoding, equality,
 * hashing and an inclusive date-range check. Encoded bytes go through parse, which reads a
 * TableBlock and hands it to DemoTemplates.getInstance; class-cast and argument failures become a
 * CipherException of kind 0. The settings field is set from holder.body.settings every time holder
 * is assigned: in the holder constructor and in readObject. The byte constructor reaches the
 * holder constructor.
 */
package app.cert.holder;

import certificate.ArticleDao;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Date;

import org.bouncycastle.util.Encodable;

import encoding.TableBlock;

/**
 * Holder for a parsed certificate structure, with a validity check against its start and end dates.
 */
public final class CertificateHolder implements Encodable, Serializable
{
    /**
     * Both fields are transient: writeObject writes the encoded structure and readObject parses it
     * again.
     */
    public transient certificate.DemoTemplates holder;
    public transient ArticleDao settings;

    /**
     * Reads holder.body.settings at once, so a null holder or body throws NullPointerException
     * here.
     */
    public CertificateHolder(certificate.DemoTemplates holder)
    {
        this.holder = holder;
        this.settings = this.holder.body.settings;
    }

    public CertificateHolder(byte[] encoded)
            throws IOException
    {
        this(parse(encoded));
    }

    private static certificate.DemoTemplates parse(byte[] encoded)
            throws IOException
    {
        certificate.DemoTemplates body;

        try {
            // reading the constant initialises CertConstants
            int contentCount = CertConstants.ZERO;
            TableBlock content = TableBlock.fromByteArray(encoded);
            // A null TableBlock is reported as a plain IOException and never reaches getInstance.
            if (content != null) {
                body = certificate.DemoTemplates.getInstance(content);
            } else {
                throw new IOException("no content found");
            }
        } catch (ClassCastException e) {
            throw new CipherException("malformed data: " + e.getMessage(), e, 0);
        } catch (IllegalArgumentException e) {
            throw new CipherException("malformed data: " + e.getMessage(), e, 0);
        }

        return body;
    }

    /**
     * Both ends are inclusive: with start at time 100 and end at 200, tests at 100 and 200 return
     * true and 201 returns false.
     */
    public final boolean isWithinValidity(Date testDate)
    {
        return !testDate.before(this.holder.body.startDate.getDate()) && !testDate.after(this.holder.body.endDate.getDate());
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof CertificateHolder)) {
            return false;
        }

        CertificateHolder other = (CertificateHolder) obj;
        return this.holder.equals(other.holder);
    }

    @Override
    public final byte[] getEncoded()
            throws IOException
    {
        return this.holder.getEncoded();
    }

    @Override
    public final int hashCode()
    {
        return this.holder.hashCode();
    }

    /**
     * Must read in the same order that writeObject wrote: default fields first, then the encoded
     * byte array.
     */
    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        this.holder = parse((byte[]) in.readObject());
        this.settings = this.holder.body.settings;
    }

    private void writeObject(ObjectOutputStream out)
            throws IOException
    {
        out.defaultWriteObject();
        out.writeObject(this.getEncoded());
    }
}
