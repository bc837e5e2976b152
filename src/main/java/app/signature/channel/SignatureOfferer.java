package app.signature.channel;

import app.events.EventProducer;
import app.events.EventSink;
import app.events.EventSource;

import app.constraints.Allowed;
import app.constraints.Blocked;
import app.constraints.Verdict;

/**
 * Leitet Einsendungen ueber ein {@link OfferGate} in einen Ereigniskanal.
 * */
public final class SignatureOfferer {
    public final OfferGate gate;
    public final EventSource signatureEvents;

    public SignatureOfferer(OfferGate gate, EventSource signatureEvents) {
        this.gate = gate;
        this.signatureEvents = signatureEvents;
    }

    /** Prueft payload am Tor und sendet Allowed mit dessen Nutzlast oder Blocked in den Kanal. */
    public final void offer(Object payload) {
        OfferGate gate = this.gate;
        // Allowed carries the gate's own payload(), not the offered object. The offered object is
        // only tested by accepts.
        Verdict verdict = gate.accepts(payload) ? new Allowed(gate.payload()) : Blocked.INSTANCE;
        // Throws ClassCastException unless signatureEvents is an EventProducer.
        EventSink sender = (EventProducer) signatureEvents;
        // Throws NullPointerException here if signatureEvents is null, so nothing is sent.
        sender.getClass();
        sender.trySend_JP2dKIU(verdict);
    }
}
