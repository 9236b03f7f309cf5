package com.telmeno.core.csjcore.bidding.pb;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.TextFormat;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * A message of the CSJ bid protocol (CSJS2SBiddingBean, CSJS2SBiddingCustomBean): the types are described in the
 * bean (a .proto file in protobuf's text form) and the fields are kept in protobuf's DynamicMessage, as NetProtobuf does.
 */
abstract class BidMessage extends AbstractMessage {
    final DynamicMessage message;

    BidMessage(DynamicMessage message) {
        this.message = message;
    }

    static Descriptors.FileDescriptor describe(String proto) {
        try {
            return Descriptors.FileDescriptor.buildFrom(TextFormat.parse(proto, FileDescriptorProto.class),
                    new Descriptors.FileDescriptor[0]);
        } catch (TextFormat.ParseException | Descriptors.DescriptorValidationException e) {
            throw new IllegalStateException(e);
        }
    }

    Object get(String name) {
        return message.getField(message.getDescriptorForType().findFieldByName(name));
    }

    ProtocolStringList strings(String name) {
        @SuppressWarnings("unchecked")
        List<String> values = (List<String>) get(name);
        return new LazyStringArrayList(values);
    }

    @Override
    public abstract Builder<?, ?> newBuilderForType();

    @Override
    public Builder<?, ?> toBuilder() {
        return newBuilderForType().mergeFrom(this);
    }

    @Override
    public Message getDefaultInstanceForType() {
        return newBuilderForType().getDefaultInstanceForType();
    }

    @Override
    public Parser<? extends Message> getParserForType() {
        return message.getParserForType();
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return message.getDescriptorForType();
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
    public void writeTo(CodedOutputStream output) throws IOException {
        message.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        return message.getSerializedSize();
    }

    /** Builds a message of type M; B is the builder's own type, which its setters return. */
    abstract static class Builder<M extends BidMessage, B extends Builder<M, B>> extends AbstractMessage.Builder<B> {
        final DynamicMessage.Builder builder;

        Builder(Descriptors.Descriptor type) {
            builder = DynamicMessage.newBuilder(type);
        }

        abstract M wrap(DynamicMessage message);

        @SuppressWarnings("unchecked")
        B set(String name, Object value) {
            builder.setField(builder.getDescriptorForType().findFieldByName(name), unwrap(value));
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        B add(String name, Object value) {
            builder.addRepeatedField(builder.getDescriptorForType().findFieldByName(name), unwrap(value));
            return (B) this;
        }

        private static Object unwrap(Object value) {
            return value instanceof BidMessage ? ((BidMessage) value).message : value;
        }

        @Override
        public M build() {
            return wrap(builder.build());
        }

        @Override
        public M buildPartial() {
            return wrap(builder.buildPartial());
        }

        @Override
        public M getDefaultInstanceForType() {
            return wrap(DynamicMessage.getDefaultInstance(builder.getDescriptorForType()));
        }

        @Override
        @SuppressWarnings("unchecked")
        public B clone() {
            B copy = (B) newBuilderForType();
            copy.builder.mergeFrom(builder.buildPartial());
            return copy;
        }

        private Builder<?, ?> newBuilderForType() {
            return getDefaultInstanceForType().newBuilderForType();
        }

        @Override
        @SuppressWarnings("unchecked")
        public B mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
            builder.mergeFrom(input, registry);
            return (B) this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public B clear() {
            builder.clear();
            return (B) this;
        }

        @Override
        public boolean isInitialized() {
            return builder.isInitialized();
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return builder.getDescriptorForType();
        }

        @Override
        public Message.Builder newBuilderForField(Descriptors.FieldDescriptor field) {
            return builder.newBuilderForField(field);
        }

        @Override
        @SuppressWarnings("unchecked")
        public B setField(Descriptors.FieldDescriptor field, Object value) {
            builder.setField(field, unwrap(value));
            return (B) this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public B clearField(Descriptors.FieldDescriptor field) {
            builder.clearField(field);
            return (B) this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public B setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            builder.setRepeatedField(field, index, unwrap(value));
            return (B) this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public B addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            builder.addRepeatedField(field, unwrap(value));
            return (B) this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public B setUnknownFields(UnknownFieldSet unknownFields) {
            builder.setUnknownFields(unknownFields);
            return (B) this;
        }

        @Override
        public Map<Descriptors.FieldDescriptor, Object> getAllFields() {
            return builder.getAllFields();
        }

        @Override
        public boolean hasField(Descriptors.FieldDescriptor field) {
            return builder.hasField(field);
        }

        @Override
        public Object getField(Descriptors.FieldDescriptor field) {
            return builder.getField(field);
        }

        @Override
        public int getRepeatedFieldCount(Descriptors.FieldDescriptor field) {
            return builder.getRepeatedFieldCount(field);
        }

        @Override
        public Object getRepeatedField(Descriptors.FieldDescriptor field, int index) {
            return builder.getRepeatedField(field, index);
        }

        @Override
        public UnknownFieldSet getUnknownFields() {
            return builder.getUnknownFields();
        }
    }
}
