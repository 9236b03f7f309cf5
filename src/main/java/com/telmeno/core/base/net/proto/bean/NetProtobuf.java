/*
 * Builds a protobuf descriptor for the server's Response envelope once, when the class loads. It
 * wraps parsed DynamicMessages in a Response class, so callers get typed getters without generated
 * code. Every Message method of Response forwards to the wrapped DynamicMessage, so descriptor and
 * parsing share one definition.
 */
package com.telmeno.core.base.net.proto.bean;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.util.Map;

/**
 * The envelope the server wraps a protobuf answer in: {@code Response {int32 code = 1; string msg = 2; bytes data = 3;}}.
 * The type is described here and its fields are read through protobuf's DynamicMessage.
 */
public final class NetProtobuf {
    /**
     * Built during class initialization, so a descriptor error thrown here makes the class fail to
     * initialize and every later use fail too.
     */
    private static final Descriptors.Descriptor RESPONSE = describe();

    private static Descriptors.Descriptor describe() {
        // The name must stay "Response", because findMessageTypeByName below looks the type up by
        // it.
        DescriptorProto.Builder type = DescriptorProto.newBuilder().setName("Response");
        String[] names = {"code", "msg", "data"};
        // names and types are parallel arrays, and index i becomes field number i + 1, giving
        // code=1, msg=2 and data=3. These numbers must match what the server encodes.
        FieldDescriptorProto.Type[] types = {FieldDescriptorProto.Type.TYPE_INT32, FieldDescriptorProto.Type.TYPE_STRING, FieldDescriptorProto.Type.TYPE_BYTES};
        for (int i = 0; i < names.length; i++) {
            type.addField(FieldDescriptorProto.newBuilder().setName(names[i]).setNumber(i + 1).setType(types[i]));
        }
        try {
            // The file has no dependencies, hence the empty array. proto3 gives scalars no
            // presence, so absent fields read as their defaults.
            return Descriptors.FileDescriptor.buildFrom(FileDescriptorProto.newBuilder().setName("NetProtobuf.proto")
                    .setPackage(NetProtobuf.class.getPackage().getName()).setSyntax("proto3").addMessageType(type).build(),
                    new Descriptors.FileDescriptor[0]).findMessageTypeByName("Response");
        } catch (Descriptors.DescriptorValidationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Wraps rather than extends DynamicMessage, keeping the envelope's field lookups in one place.
     */
    public static final class Response extends AbstractMessage {
        private final DynamicMessage message;

        private Response(DynamicMessage message) {
            this.message = message;
        }

        /**
         * Malformed bytes throw InvalidProtocolBufferException, and unknown fields are kept and
         * appear in getUnknownFields().
         */
        public static Response parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return new Response(DynamicMessage.parseFrom(RESPONSE, data));
        }

        public int getCode() {
            // The field is looked up by name on each call. getField returns the default for an
            // unset field, so an absent code reads 0 and the Integer cast never meets null.
            return (Integer) message.getField(RESPONSE.findFieldByName("code"));
        }

        public String getMsg() {
            // An absent msg reads as the empty string, not null.
            return (String) message.getField(RESPONSE.findFieldByName("msg"));
        }

        public ByteString getData() {
            // An absent data reads as an empty ByteString; the caller parses the payload with its
            // own message type.
            return (ByteString) message.getField(RESPONSE.findFieldByName("data"));
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return RESPONSE;
        }

        @Override
        public Map<Descriptors.FieldDescriptor, Object> getAllFields() {
            return message.getAllFields();
        }

        @Override
        public boolean hasField(Descriptors.FieldDescriptor field) {
            return message.hasField(field);
        }

        @Override
        public Object getField(Descriptors.FieldDescriptor field) {
            return message.getField(field);
        }

        @Override
        public int getRepeatedFieldCount(Descriptors.FieldDescriptor field) {
            return message.getRepeatedFieldCount(field);
        }

        @Override
        public Object getRepeatedField(Descriptors.FieldDescriptor field, int index) {
            return message.getRepeatedField(field, index);
        }

        @Override
        public UnknownFieldSet getUnknownFields() {
            return message.getUnknownFields();
        }

        @Override
        public Response getDefaultInstanceForType() {
            // Returns a new wrapper around the empty message each time rather than one shared
            // default.
            return new Response(DynamicMessage.getDefaultInstance(RESPONSE));
        }

        @Override
        public Builder newBuilderForType() {
            // These are DynamicMessage builders, so what they build is a DynamicMessage, not this
            // Response wrapper.
            return DynamicMessage.newBuilder(RESPONSE);
        }

        @Override
        public Builder toBuilder() {
            // The builder starts from the wrapped message's fields.
            return message.toBuilder();
        }

        @Override
        public Parser<? extends com.google.protobuf.Message> getParserForType() {
            // The parser yields DynamicMessage, so use parseFrom to get a Response.
            return message.getParserForType();
        }
    }
}
