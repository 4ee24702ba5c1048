package br.com.elnoza.web.aq.application.alert.bean;

import br.com.elnoza.web.aq.application.alert.bean.types.Type;

/**
 * Castor-mapped alert of the alert catalog (see AlertDescriptor for its XML form). An alert either
 * is defined in place (id, type, channel emitters, parameters, wrapper class, message) or only
 * references a global alert by <code>ref</code>.
 */
public class Alert implements java.io.Serializable {
    private java.lang.String _id;
    /**
     * Set when the alert only references a global alert; the in-place fields then stay null unless
     * the element gives them too.
     */
    private java.lang.String _ref;
    private Type _type;
    private java.lang.String _wrapperClass;
    /**
     * Initialised here, so addChannelEmitter never meets a null list; entries are Strings kept in
     * document order, duplicates included.
     */
    private java.util.ArrayList _channelEmitterList = new java.util.ArrayList();
    /**
     * Stays null when the XML has no parameter-list.
     */
    private ParameterList _parameterList;
    private java.lang.String _message;

    public Alert() {
        super();
    }

    public void addChannelEmitter(java.lang.String vChannelEmitter) {
        _channelEmitterList.add(vChannelEmitter);
    }

    /**
     * Returns a new array each call; no channel emitter yields a zero-length array, never null.
     */
    public java.lang.String[] getChannelEmitter() {
        return (java.lang.String[]) _channelEmitterList.toArray(new java.lang.String[_channelEmitterList.size()]);
    }

    public java.lang.String getId() {
        return this._id;
    }

    public java.lang.String getMessage() {
        return this._message;
    }

    public ParameterList getParameterList() {
        return this._parameterList;
    }

    public java.lang.String getRef() {
        return this._ref;
    }

    public Type getType() {
        return this._type;
    }

    public java.lang.String getWrapperClass() {
        return this._wrapperClass;
    }

    public void setId(java.lang.String id) {
        this._id = id;
    }

    public void setMessage(java.lang.String message) {
        this._message = message;
    }

    public void setParameterList(ParameterList parameterList) {
        this._parameterList = parameterList;
    }

    public void setRef(java.lang.String ref) {
        this._ref = ref;
    }

    public void setType(Type type) {
        this._type = type;
    }

    public void setWrapperClass(java.lang.String wrapperClass) {
        this._wrapperClass = wrapperClass;
    }
}
