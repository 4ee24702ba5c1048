package br.com.elnoza.web.aq.view.components.app.ib.UICombo;

/**
 * No intermediario do combo: agrupa itens (folhas ou outros nos) sob um conteudo e uma ajuda; nao e
 * selecionavel, por isso nao tem id nem rotulo.
 */
public class ParentComboItemDataType extends ComboItemDataType {

    /**
     * Without an id, this node never becomes a submitted value.
     */
    public ParentComboItemDataType(String content, String help) {
        super();
        this.content = content;
        this.help = help;
    }

    /**
     * Children keep the order of the calls. Nothing here checks the child's kind or repeats.
     */
    public void addChild(ComboItemDataType child) {
        this.children.add(child);
    }

    public String getContent() {
        return content;
    }

    public String getHelp() {
        return help;
    }
}
