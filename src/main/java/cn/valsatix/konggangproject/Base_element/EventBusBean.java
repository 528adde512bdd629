package cn.valsatix.konggangproject.Base_element;

/**
 * EventBus message: a type string the subscribers switch on, and whatever object goes with it.
 */
public class EventBusBean {
    private String type;
    private Object content;

    public EventBusBean(String type, Object content) {
        this.type = type;
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public Object getContent() {
        return content;
    }
}
