package br.com.elnoza.web.aq.view.components.app.ib.UICombo;

/**
 * Item folha do combo: a opcao selecionavel, com id (o valor submetido), rotulo, conteudo e ajuda.
 */
public class LeafComboItemDataType extends ComboItemDataType {

    /** Used by UIComponentBaseBradescoUtil.clone, which copies the fields into a new instance. */
    public LeafComboItemDataType() {
        super();
    }

    /**
     * Values are stored as given, nulls included. The id is what the form submits for this option.
     */
    public LeafComboItemDataType(String id, String label, String content, String help) {
        super();
        this.id = id;
        this.label = label;
        this.content = content;
        this.help = help;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getContent() {
        return content;
    }

    public String getHelp() {
        return help;
    }
}
