package espressif;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class NetworkConstants {
  private NetworkConstants() {}

  public interface ThreadAttachStateOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>uint32 pan_id = 1;</code>
     * @return The panId.
     */
    int getPanId();

    /**
     * <code>bytes ext_pan_id = 2;</code>
     * @return The extPanId.
     */
    com.google.protobuf.ByteString getExtPanId();

    /**
     * <code>uint32 channel = 3;</code>
     * @return The channel.
     */
    int getChannel();

    /**
     * <code>string name = 4;</code>
     * @return The name.
     */
    String getName();
    /**
     * <code>string name = 4;</code>
     * @return The bytes for name.
     */
    com.google.protobuf.ByteString
        getNameBytes();
  }
  public  static final class ThreadAttachState extends
      GeneratedMessageLite<
          ThreadAttachState, ThreadAttachState.Builder> implements
      ThreadAttachStateOrBuilder {
    private ThreadAttachState() {
      extPanId_ = com.google.protobuf.ByteString.EMPTY;
      name_ = "";
    }
    public static final int PAN_ID_FIELD_NUMBER = 1;
    private int panId_;
    /**
     * <code>uint32 pan_id = 1;</code>
     * @return The panId.
     */
    @Override
    public int getPanId() {
      return panId_;
    }
    /**
     * <code>uint32 pan_id = 1;</code>
     * @param value The panId to set.
     */
    private void setPanId(int value) {
      
      panId_ = value;
    }
    /**
     * <code>uint32 pan_id = 1;</code>
     */
    private void clearPanId() {
      
      panId_ = 0;
    }

    public static final int EXT_PAN_ID_FIELD_NUMBER = 2;
    private com.google.protobuf.ByteString extPanId_;
    /**
     * <code>bytes ext_pan_id = 2;</code>
     * @return The extPanId.
     */
    @Override
    public com.google.protobuf.ByteString getExtPanId() {
      return extPanId_;
    }
    /**
     * <code>bytes ext_pan_id = 2;</code>
     * @param value The extPanId to set.
     */
    private void setExtPanId(com.google.protobuf.ByteString value) {
      value.getClass();
  
      extPanId_ = value;
    }
    /**
     * <code>bytes ext_pan_id = 2;</code>
     */
    private void clearExtPanId() {
      
      extPanId_ = getDefaultInstance().getExtPanId();
    }

    public static final int CHANNEL_FIELD_NUMBER = 3;
    private int channel_;
    /**
     * <code>uint32 channel = 3;</code>
     * @return The channel.
     */
    @Override
    public int getChannel() {
      return channel_;
    }
    /**
     * <code>uint32 channel = 3;</code>
     * @param value The channel to set.
     */
    private void setChannel(int value) {
      
      channel_ = value;
    }
    /**
     * <code>uint32 channel = 3;</code>
     */
    private void clearChannel() {
      
      channel_ = 0;
    }

    public static final int NAME_FIELD_NUMBER = 4;
    private String name_;
    /**
     * <code>string name = 4;</code>
     * @return The name.
     */
    @Override
    public String getName() {
      return name_;
    }
    /**
     * <code>string name = 4;</code>
     * @return The bytes for name.
     */
    @Override
    public com.google.protobuf.ByteString
        getNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }
    /**
     * <code>string name = 4;</code>
     * @param value The name to set.
     */
    private void setName(
        String value) {
      value.getClass();
  
      name_ = value;
    }
    /**
     * <code>string name = 4;</code>
     */
    private void clearName() {
      
      name_ = getDefaultInstance().getName();
    }
    /**
     * <code>string name = 4;</code>
     * @param value The bytes for name to set.
     */
    private void setNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      name_ = value.toStringUtf8();
      
    }

    public static ThreadAttachState parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ThreadAttachState parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ThreadAttachState parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ThreadAttachState parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ThreadAttachState parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ThreadAttachState parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ThreadAttachState parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ThreadAttachState parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ThreadAttachState parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ThreadAttachState parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ThreadAttachState parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ThreadAttachState parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ThreadAttachState prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ThreadAttachState, Builder> implements
        ThreadAttachStateOrBuilder {
      // Construct using espressif.NetworkConstants.ThreadAttachState.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>uint32 pan_id = 1;</code>
       * @return The panId.
       */
      @Override
      public int getPanId() {
        return instance.getPanId();
      }
      /**
       * <code>uint32 pan_id = 1;</code>
       * @param value The panId to set.
       * @return This builder for chaining.
       */
      public Builder setPanId(int value) {
        copyOnWrite();
        instance.setPanId(value);
        return this;
      }
      /**
       * <code>uint32 pan_id = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearPanId() {
        copyOnWrite();
        instance.clearPanId();
        return this;
      }

      /**
       * <code>bytes ext_pan_id = 2;</code>
       * @return The extPanId.
       */
      @Override
      public com.google.protobuf.ByteString getExtPanId() {
        return instance.getExtPanId();
      }
      /**
       * <code>bytes ext_pan_id = 2;</code>
       * @param value The extPanId to set.
       * @return This builder for chaining.
       */
      public Builder setExtPanId(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setExtPanId(value);
        return this;
      }
      /**
       * <code>bytes ext_pan_id = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearExtPanId() {
        copyOnWrite();
        instance.clearExtPanId();
        return this;
      }

      /**
       * <code>uint32 channel = 3;</code>
       * @return The channel.
       */
      @Override
      public int getChannel() {
        return instance.getChannel();
      }
      /**
       * <code>uint32 channel = 3;</code>
       * @param value The channel to set.
       * @return This builder for chaining.
       */
      public Builder setChannel(int value) {
        copyOnWrite();
        instance.setChannel(value);
        return this;
      }
      /**
       * <code>uint32 channel = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearChannel() {
        copyOnWrite();
        instance.clearChannel();
        return this;
      }

      /**
       * <code>string name = 4;</code>
       * @return The name.
       */
      @Override
      public String getName() {
        return instance.getName();
      }
      /**
       * <code>string name = 4;</code>
       * @return The bytes for name.
       */
      @Override
      public com.google.protobuf.ByteString
          getNameBytes() {
        return instance.getNameBytes();
      }
      /**
       * <code>string name = 4;</code>
       * @param value The name to set.
       * @return This builder for chaining.
       */
      public Builder setName(
          String value) {
        copyOnWrite();
        instance.setName(value);
        return this;
      }
      /**
       * <code>string name = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }
      /**
       * <code>string name = 4;</code>
       * @param value The bytes for name to set.
       * @return This builder for chaining.
       */
      public Builder setNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ThreadAttachState();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "panId_",
            "extPanId_",
            "channel_",
            "name_",
          };
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u000b\u0002\n" +
              "\u0003\u000b\u0004\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ThreadAttachState> parser = PARSER;
          if (parser == null) {
            synchronized (ThreadAttachState.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ThreadAttachState>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final ThreadAttachState DEFAULT_INSTANCE;
    static {
      ThreadAttachState defaultInstance = new ThreadAttachState();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        ThreadAttachState.class, defaultInstance);
    }

    public static ThreadAttachState getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ThreadAttachState> PARSER;

    public static com.google.protobuf.Parser<ThreadAttachState> parser() {
      return (com.google.protobuf.Parser<ThreadAttachState>)
          DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface WifiConnectedStateOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>string ip4_addr = 1;</code>
     * @return The ip4Addr.
     */
    String getIp4Addr();
    /**
     * <code>string ip4_addr = 1;</code>
     * @return The bytes for ip4Addr.
     */
    com.google.protobuf.ByteString
        getIp4AddrBytes();

    /**
     * <code>WifiAuthMode auth_mode = 2;</code>
     * @return The enum numeric value on the wire for authMode.
     */
    int getAuthModeValue();
    /**
     * <code>WifiAuthMode auth_mode = 2;</code>
     * @return The authMode.
     */
    WifiAuthMode getAuthMode();

    /**
     * <code>bytes ssid = 3;</code>
     * @return The ssid.
     */
    com.google.protobuf.ByteString getSsid();

    /**
     * <code>bytes bssid = 4;</code>
     * @return The bssid.
     */
    com.google.protobuf.ByteString getBssid();

    /**
     * <code>int32 channel = 5;</code>
     * @return The channel.
     */
    int getChannel();
  }
  public  static final class WifiConnectedState extends
      GeneratedMessageLite<
          WifiConnectedState, WifiConnectedState.Builder> implements
      WifiConnectedStateOrBuilder {
    private WifiConnectedState() {
      ip4Addr_ = "";
      ssid_ = com.google.protobuf.ByteString.EMPTY;
      bssid_ = com.google.protobuf.ByteString.EMPTY;
    }
    public static final int IP4_ADDR_FIELD_NUMBER = 1;
    private String ip4Addr_;
    /**
     * <code>string ip4_addr = 1;</code>
     * @return The ip4Addr.
     */
    @Override
    public String getIp4Addr() {
      return ip4Addr_;
    }
    /**
     * <code>string ip4_addr = 1;</code>
     * @return The bytes for ip4Addr.
     */
    @Override
    public com.google.protobuf.ByteString
        getIp4AddrBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(ip4Addr_);
    }
    /**
     * <code>string ip4_addr = 1;</code>
     * @param value The ip4Addr to set.
     */
    private void setIp4Addr(
        String value) {
      value.getClass();
  
      ip4Addr_ = value;
    }
    /**
     * <code>string ip4_addr = 1;</code>
     */
    private void clearIp4Addr() {
      
      ip4Addr_ = getDefaultInstance().getIp4Addr();
    }
    /**
     * <code>string ip4_addr = 1;</code>
     * @param value The bytes for ip4Addr to set.
     */
    private void setIp4AddrBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      ip4Addr_ = value.toStringUtf8();
      
    }

    public static final int AUTH_MODE_FIELD_NUMBER = 2;
    private int authMode_;
    /**
     * <code>WifiAuthMode auth_mode = 2;</code>
     * @return The enum numeric value on the wire for authMode.
     */
    @Override
    public int getAuthModeValue() {
      return authMode_;
    }
    /**
     * <code>WifiAuthMode auth_mode = 2;</code>
     * @return The authMode.
     */
    @Override
    public WifiAuthMode getAuthMode() {
      WifiAuthMode result = WifiAuthMode.forNumber(authMode_);
      return result == null ? WifiAuthMode.UNRECOGNIZED : result;
    }
    /**
     * <code>WifiAuthMode auth_mode = 2;</code>
     * @param value The enum numeric value on the wire for authMode to set.
     */
    private void setAuthModeValue(int value) {
        authMode_ = value;
    }
    /**
     * <code>WifiAuthMode auth_mode = 2;</code>
     * @param value The authMode to set.
     */
    private void setAuthMode(WifiAuthMode value) {
      authMode_ = value.getNumber();
      
    }
    /**
     * <code>WifiAuthMode auth_mode = 2;</code>
     */
    private void clearAuthMode() {
      
      authMode_ = 0;
    }

    public static final int SSID_FIELD_NUMBER = 3;
    private com.google.protobuf.ByteString ssid_;
    /**
     * <code>bytes ssid = 3;</code>
     * @return The ssid.
     */
    @Override
    public com.google.protobuf.ByteString getSsid() {
      return ssid_;
    }
    /**
     * <code>bytes ssid = 3;</code>
     * @param value The ssid to set.
     */
    private void setSsid(com.google.protobuf.ByteString value) {
      value.getClass();
  
      ssid_ = value;
    }
    /**
     * <code>bytes ssid = 3;</code>
     */
    private void clearSsid() {
      
      ssid_ = getDefaultInstance().getSsid();
    }

    public static final int BSSID_FIELD_NUMBER = 4;
    private com.google.protobuf.ByteString bssid_;
    /**
     * <code>bytes bssid = 4;</code>
     * @return The bssid.
     */
    @Override
    public com.google.protobuf.ByteString getBssid() {
      return bssid_;
    }
    /**
     * <code>bytes bssid = 4;</code>
     * @param value The bssid to set.
     */
    private void setBssid(com.google.protobuf.ByteString value) {
      value.getClass();
  
      bssid_ = value;
    }
    /**
     * <code>bytes bssid = 4;</code>
     */
    private void clearBssid() {
      
      bssid_ = getDefaultInstance().getBssid();
    }

    public static final int CHANNEL_FIELD_NUMBER = 5;
    private int channel_;
    /**
     * <code>int32 channel = 5;</code>
     * @return The channel.
     */
    @Override
    public int getChannel() {
      return channel_;
    }
    /**
     * <code>int32 channel = 5;</code>
     * @param value The channel to set.
     */
    private void setChannel(int value) {
      
      channel_ = value;
    }
    /**
     * <code>int32 channel = 5;</code>
     */
    private void clearChannel() {
      
      channel_ = 0;
    }

    public static WifiConnectedState parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static WifiConnectedState parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static WifiConnectedState parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static WifiConnectedState parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static WifiConnectedState parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static WifiConnectedState parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static WifiConnectedState parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static WifiConnectedState parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static WifiConnectedState parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static WifiConnectedState parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static WifiConnectedState parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static WifiConnectedState parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(WifiConnectedState prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          WifiConnectedState, Builder> implements
        WifiConnectedStateOrBuilder {
      // Construct using espressif.NetworkConstants.WifiConnectedState.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string ip4_addr = 1;</code>
       * @return The ip4Addr.
       */
      @Override
      public String getIp4Addr() {
        return instance.getIp4Addr();
      }
      /**
       * <code>string ip4_addr = 1;</code>
       * @return The bytes for ip4Addr.
       */
      @Override
      public com.google.protobuf.ByteString
          getIp4AddrBytes() {
        return instance.getIp4AddrBytes();
      }
      /**
       * <code>string ip4_addr = 1;</code>
       * @param value The ip4Addr to set.
       * @return This builder for chaining.
       */
      public Builder setIp4Addr(
          String value) {
        copyOnWrite();
        instance.setIp4Addr(value);
        return this;
      }
      /**
       * <code>string ip4_addr = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearIp4Addr() {
        copyOnWrite();
        instance.clearIp4Addr();
        return this;
      }
      /**
       * <code>string ip4_addr = 1;</code>
       * @param value The bytes for ip4Addr to set.
       * @return This builder for chaining.
       */
      public Builder setIp4AddrBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setIp4AddrBytes(value);
        return this;
      }

      /**
       * <code>WifiAuthMode auth_mode = 2;</code>
       * @return The enum numeric value on the wire for authMode.
       */
      @Override
      public int getAuthModeValue() {
        return instance.getAuthModeValue();
      }
      /**
       * <code>WifiAuthMode auth_mode = 2;</code>
       * @param value The enum numeric value on the wire for authMode to set.
       * @return This builder for chaining.
       */
      public Builder setAuthModeValue(int value) {
        copyOnWrite();
        instance.setAuthModeValue(value);
        return this;
      }
      /**
       * <code>WifiAuthMode auth_mode = 2;</code>
       * @return The authMode.
       */
      @Override
      public WifiAuthMode getAuthMode() {
        return instance.getAuthMode();
      }
      /**
       * <code>WifiAuthMode auth_mode = 2;</code>
       * @param value The authMode to set.
       * @return This builder for chaining.
       */
      public Builder setAuthMode(WifiAuthMode value) {
        copyOnWrite();
        instance.setAuthMode(value);
        return this;
      }
      /**
       * <code>WifiAuthMode auth_mode = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearAuthMode() {
        copyOnWrite();
        instance.clearAuthMode();
        return this;
      }

      /**
       * <code>bytes ssid = 3;</code>
       * @return The ssid.
       */
      @Override
      public com.google.protobuf.ByteString getSsid() {
        return instance.getSsid();
      }
      /**
       * <code>bytes ssid = 3;</code>
       * @param value The ssid to set.
       * @return This builder for chaining.
       */
      public Builder setSsid(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSsid(value);
        return this;
      }
      /**
       * <code>bytes ssid = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearSsid() {
        copyOnWrite();
        instance.clearSsid();
        return this;
      }

      /**
       * <code>bytes bssid = 4;</code>
       * @return The bssid.
       */
      @Override
      public com.google.protobuf.ByteString getBssid() {
        return instance.getBssid();
      }
      /**
       * <code>bytes bssid = 4;</code>
       * @param value The bssid to set.
       * @return This builder for chaining.
       */
      public Builder setBssid(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBssid(value);
        return this;
      }
      /**
       * <code>bytes bssid = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearBssid() {
        copyOnWrite();
        instance.clearBssid();
        return this;
      }

      /**
       * <code>int32 channel = 5;</code>
       * @return The channel.
       */
      @Override
      public int getChannel() {
        return instance.getChannel();
      }
      /**
       * <code>int32 channel = 5;</code>
       * @param value The channel to set.
       * @return This builder for chaining.
       */
      public Builder setChannel(int value) {
        copyOnWrite();
        instance.setChannel(value);
        return this;
      }
      /**
       * <code>int32 channel = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearChannel() {
        copyOnWrite();
        instance.clearChannel();
        return this;
      }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new WifiConnectedState();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "ip4Addr_",
            "authMode_",
            "ssid_",
            "bssid_",
            "channel_",
          };
          String info =
              "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002" +
              "\f\u0003\n\u0004\n\u0005\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<WifiConnectedState> parser = PARSER;
          if (parser == null) {
            synchronized (WifiConnectedState.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<WifiConnectedState>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final WifiConnectedState DEFAULT_INSTANCE;
    static {
      WifiConnectedState defaultInstance = new WifiConnectedState();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        WifiConnectedState.class, defaultInstance);
    }

    public static WifiConnectedState getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<WifiConnectedState> PARSER;

    public static com.google.protobuf.Parser<WifiConnectedState> parser() {
      return (com.google.protobuf.Parser<WifiConnectedState>)
          DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * <pre>
   * Thread Network state
   * </pre>
   */
  public enum ThreadNetworkState
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>Attached = 0;</code>
     */
    Attached(0),
    /**
     * <code>Attaching = 1;</code>
     */
    Attaching(1),
    /**
     * <code>Dettached = 2;</code>
     */
    Dettached(2),
    /**
     * <code>AttachingFailed = 3;</code>
     */
    AttachingFailed(3),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>Attached = 0;</code>
     */
    public static final int Attached_VALUE = 0;
    /**
     * <code>Attaching = 1;</code>
     */
    public static final int Attaching_VALUE = 1;
    /**
     * <code>Dettached = 2;</code>
     */
    public static final int Dettached_VALUE = 2;
    /**
     * <code>AttachingFailed = 3;</code>
     */
    public static final int AttachingFailed_VALUE = 3;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ThreadNetworkState valueOf(int value) {
      return forNumber(value);
    }

    public static ThreadNetworkState forNumber(int value) {
      switch (value) {
        case 0: return Attached;
        case 1: return Attaching;
        case 2: return Dettached;
        case 3: return AttachingFailed;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ThreadNetworkState>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ThreadNetworkState> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ThreadNetworkState>() {
            @Override
            public ThreadNetworkState findValueByNumber(int number) {
              return ThreadNetworkState.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return ThreadNetworkStateVerifier.INSTANCE;
    }

    private static final class ThreadNetworkStateVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ThreadNetworkStateVerifier();
            @Override
            public boolean isInRange(int number) {
              return ThreadNetworkState.forNumber(number) != null;
            }
          };

    private final int value;

    private ThreadNetworkState(int value) {
      this.value = value;
    }

  }

  /**
   * <pre>
   * Thread-attach failed reason
   * </pre>
   */
  public enum ThreadAttachFailedReason
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>DatasetInvalid = 0;</code>
     */
    DatasetInvalid(0),
    /**
     * <code>ThreadNetworkNotFound = 1;</code>
     */
    ThreadNetworkNotFound(1),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>DatasetInvalid = 0;</code>
     */
    public static final int DatasetInvalid_VALUE = 0;
    /**
     * <code>ThreadNetworkNotFound = 1;</code>
     */
    public static final int ThreadNetworkNotFound_VALUE = 1;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ThreadAttachFailedReason valueOf(int value) {
      return forNumber(value);
    }

    public static ThreadAttachFailedReason forNumber(int value) {
      switch (value) {
        case 0: return DatasetInvalid;
        case 1: return ThreadNetworkNotFound;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ThreadAttachFailedReason>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ThreadAttachFailedReason> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ThreadAttachFailedReason>() {
            @Override
            public ThreadAttachFailedReason findValueByNumber(int number) {
              return ThreadAttachFailedReason.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return ThreadAttachFailedReasonVerifier.INSTANCE;
    }

    private static final class ThreadAttachFailedReasonVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ThreadAttachFailedReasonVerifier();
            @Override
            public boolean isInRange(int number) {
              return ThreadAttachFailedReason.forNumber(number) != null;
            }
          };

    private final int value;

    private ThreadAttachFailedReason(int value) {
      this.value = value;
    }

  }

  /**
   * <pre>
   * Wi-fi Connect failed reason
   * </pre>
   */
  public enum WifiConnectFailedReason
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>AuthError = 0;</code>
     */
    AuthError(0),
    /**
     * <code>WifiNetworkNotFound = 1;</code>
     */
    WifiNetworkNotFound(1),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>AuthError = 0;</code>
     */
    public static final int AuthError_VALUE = 0;
    /**
     * <code>WifiNetworkNotFound = 1;</code>
     */
    public static final int WifiNetworkNotFound_VALUE = 1;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static WifiConnectFailedReason valueOf(int value) {
      return forNumber(value);
    }

    public static WifiConnectFailedReason forNumber(int value) {
      switch (value) {
        case 0: return AuthError;
        case 1: return WifiNetworkNotFound;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<WifiConnectFailedReason>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        WifiConnectFailedReason> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<WifiConnectFailedReason>() {
            @Override
            public WifiConnectFailedReason findValueByNumber(int number) {
              return WifiConnectFailedReason.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return WifiConnectFailedReasonVerifier.INSTANCE;
    }

    private static final class WifiConnectFailedReasonVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new WifiConnectFailedReasonVerifier();
            @Override
            public boolean isInRange(int number) {
              return WifiConnectFailedReason.forNumber(number) != null;
            }
          };

    private final int value;

    private WifiConnectFailedReason(int value) {
      this.value = value;
    }

  }

  /**
   * <pre>
   * Wi-fi Station state
   * </pre>
   */
  public enum WifiStationState
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>Connected = 0;</code>
     */
    Connected(0),
    /**
     * <code>Connecting = 1;</code>
     */
    Connecting(1),
    /**
     * <code>Disconnected = 2;</code>
     */
    Disconnected(2),
    /**
     * <code>ConnectionFailed = 3;</code>
     */
    ConnectionFailed(3),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>Connected = 0;</code>
     */
    public static final int Connected_VALUE = 0;
    /**
     * <code>Connecting = 1;</code>
     */
    public static final int Connecting_VALUE = 1;
    /**
     * <code>Disconnected = 2;</code>
     */
    public static final int Disconnected_VALUE = 2;
    /**
     * <code>ConnectionFailed = 3;</code>
     */
    public static final int ConnectionFailed_VALUE = 3;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static WifiStationState valueOf(int value) {
      return forNumber(value);
    }

    public static WifiStationState forNumber(int value) {
      switch (value) {
        case 0: return Connected;
        case 1: return Connecting;
        case 2: return Disconnected;
        case 3: return ConnectionFailed;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<WifiStationState>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        WifiStationState> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<WifiStationState>() {
            @Override
            public WifiStationState findValueByNumber(int number) {
              return WifiStationState.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return WifiStationStateVerifier.INSTANCE;
    }

    private static final class WifiStationStateVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new WifiStationStateVerifier();
            @Override
            public boolean isInRange(int number) {
              return WifiStationState.forNumber(number) != null;
            }
          };

    private final int value;

    private WifiStationState(int value) {
      this.value = value;
    }

  }

  /**
   * <pre>
   * Wi-fi Auth Mode
   * </pre>
   */
  public enum WifiAuthMode
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>Open = 0;</code>
     */
    Open(0),
    /**
     * <code>WEP = 1;</code>
     */
    WEP(1),
    /**
     * <code>WPA_PSK = 2;</code>
     */
    WPA_PSK(2),
    /**
     * <code>WPA2_PSK = 3;</code>
     */
    WPA2_PSK(3),
    /**
     * <code>WPA_WPA2_PSK = 4;</code>
     */
    WPA_WPA2_PSK(4),
    /**
     * <code>WPA2_ENTERPRISE = 5;</code>
     */
    WPA2_ENTERPRISE(5),
    /**
     * <code>WPA3_PSK = 6;</code>
     */
    WPA3_PSK(6),
    /**
     * <code>WPA2_WPA3_PSK = 7;</code>
     */
    WPA2_WPA3_PSK(7),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>Open = 0;</code>
     */
    public static final int Open_VALUE = 0;
    /**
     * <code>WEP = 1;</code>
     */
    public static final int WEP_VALUE = 1;
    /**
     * <code>WPA_PSK = 2;</code>
     */
    public static final int WPA_PSK_VALUE = 2;
    /**
     * <code>WPA2_PSK = 3;</code>
     */
    public static final int WPA2_PSK_VALUE = 3;
    /**
     * <code>WPA_WPA2_PSK = 4;</code>
     */
    public static final int WPA_WPA2_PSK_VALUE = 4;
    /**
     * <code>WPA2_ENTERPRISE = 5;</code>
     */
    public static final int WPA2_ENTERPRISE_VALUE = 5;
    /**
     * <code>WPA3_PSK = 6;</code>
     */
    public static final int WPA3_PSK_VALUE = 6;
    /**
     * <code>WPA2_WPA3_PSK = 7;</code>
     */
    public static final int WPA2_WPA3_PSK_VALUE = 7;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static WifiAuthMode valueOf(int value) {
      return forNumber(value);
    }

    public static WifiAuthMode forNumber(int value) {
      switch (value) {
        case 0: return Open;
        case 1: return WEP;
        case 2: return WPA_PSK;
        case 3: return WPA2_PSK;
        case 4: return WPA_WPA2_PSK;
        case 5: return WPA2_ENTERPRISE;
        case 6: return WPA3_PSK;
        case 7: return WPA2_WPA3_PSK;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<WifiAuthMode>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        WifiAuthMode> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<WifiAuthMode>() {
            @Override
            public WifiAuthMode findValueByNumber(int number) {
              return WifiAuthMode.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return WifiAuthModeVerifier.INSTANCE;
    }

    private static final class WifiAuthModeVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new WifiAuthModeVerifier();
            @Override
            public boolean isInRange(int number) {
              return WifiAuthMode.forNumber(number) != null;
            }
          };

    private final int value;

    private WifiAuthMode(int value) {
      this.value = value;
    }

  }


  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
