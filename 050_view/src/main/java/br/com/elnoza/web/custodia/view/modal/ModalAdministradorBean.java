/*
 * Backs a modal dialog where the user picks administrators for a profile. `init` reads the
 * list-size limit from configuration and then loads the administrators for the profile. They are
 * sorted by code, each is wrapped in a `WrapperObject`, and the wrapper list is stored as a
 * session attribute. Almost every other method first reads that attribute back into
 * `listaAdministradores` and then reads or changes the wrappers' selected and visible flags.
 * `refreshSelecaoCotista` copies the selected administrators into `listaGrupoAdministradores`. The
 * loops over the session list do not check for null, so `init` has to run before them.
 */
package br.com.elnoza.web.custodia.view.modal;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Administrador;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.business.relatorio.RelatorioFactory;
import br.com.elnoza.web.custodia.view.bean.PropConfig;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.faces.event.ActionEvent;

public class ModalAdministradorBean extends ModalBean {

    private static final long serialVersionUID = 6354210002983969751L;

    /**
     * Session attribute key for the wrapper list; every read and write of that list in this class
     * goes through this key.
     */
    private static final String KEY_LISTA_GRUPO_ADMINISTRADORES = "KEY_LISTA_GRUPO_ADMINSTRADORES";

    /**
     * Not serialized; `readObject` reattaches it from the session after deserialization.
     */
    private transient List<WrapperObject<Administrador>> listaAdministradores;

    /**
     * Administrator records currently chosen, rebuilt from the wrappers' selected flags by
     * `refreshSelecaoCotista`.
     */
    private List<Administrador> listaGrupoAdministradores;

    public ModalAdministradorBean() {
        super();
        // Starts empty, so the getter returns a list even before any selection refresh.
        this.listaGrupoAdministradores = new ArrayList<Administrador>();
    }

    /**
     * The profile is passed straight to the service that lists the administrators.
     */
    public void init(Perfil pPerfil) {
        PropConfig propConfig = (PropConfig) BradescoSpringUtils.getBeanById("propConfig");

        try {
            // Any failure here falls into the catch, including a missing property (`get` returns
            // null and `toString` throws) and non-numeric text. For example, "300" gives a limit
            // of 300.
            tamanhoListaModal = Long.parseLong(propConfig.getProperties().get("parameter.max.value.modal.distribuidor")
                    .toString());
        } catch (Exception exception) {
            // The default limit is 500.
            tamanhoListaModal = TAMANHO_MAXIMO_LISTA_DEFAULT;
            BradescoCommonServiceFactory.getLogManager().error(this, exception);
        }

        obterLista(pPerfil);
    }

    @SuppressWarnings("unchecked")
    public void refreshLista() {
        listaAdministradores = (List<WrapperObject<Administrador>>) BradescoCommonServiceFactory.getObjectManager()
                .getSessionAttribute(KEY_LISTA_GRUPO_ADMINISTRADORES);
    }

    /**
     * ObterLista
     * 
     * @param perfil
     *            - Perfil perfil
     */
    private void obterLista(Perfil perfil) {

        // A new list each time, so selections made before a reload are not carried over.
        listaAdministradores = new ArrayList<WrapperObject<Administrador>>();
        List<Administrador> listAdministrador = RelatorioFactory.getSaldoPerdasService().listarAdministradores(perfil);
        // Sorted before wrapping, so the wrappers come out in code order.
        listAdministrador = ordenarPorCodigo(listAdministrador);
        for (Administrador administrador : listAdministrador) {
            WrapperObject<Administrador> wrapper = new WrapperObject<Administrador>();
            wrapper.setData(administrador);
            listaAdministradores.add(wrapper);
        }
        // Later methods read the list back from this session attribute instead of trusting the
        // transient field.
        BradescoCommonServiceFactory.getObjectManager().setSessionAttribute(KEY_LISTA_GRUPO_ADMINISTRADORES, listaAdministradores);
    }

    /**
     * Sorts the given list in place and returns the same instance. Codes compare as strings, so
     * "10" sorts before "9", and a null code throws `NullPointerException`.
     */
    public List<Administrador> ordenarPorCodigo(List<Administrador> listAdministrador) {
        BradescoCommonServiceFactory.getLogManager().info(this, " >> Ordenando lista de administradores");
        Collections.sort(listAdministrador, new Comparator<Administrador>() {
            public int compare(Administrador o1, Administrador o2) {
                String cdAdministrador = o1.getCodigoAdministrador();
                String cdAdministrador2 = o2.getCodigoAdministrador();
                return cdAdministrador.compareTo(cdAdministrador2);
            }
        });
        return listAdministrador;
    }

    /**
     * ObterListaAdministradorSelecionados
     * 
     * @return List<Administrador> listaAdministradoresSelecionados
     */
    @SuppressWarnings("unchecked")
    public List<Administrador> obterListaAdministradorSelecionados() {
        // The result holds the unwrapped `Administrador` objects, in the session list's current
        // order.
        List<Administrador> listaAdministradoresSelecionados = new ArrayList<Administrador>();
        listaAdministradores = (List<WrapperObject<Administrador>>) BradescoCommonServiceFactory.getObjectManager()
                .getSessionAttribute(KEY_LISTA_GRUPO_ADMINISTRADORES);
        for (WrapperObject<Administrador> wrapper : listaAdministradores) {
            if (wrapper.isSelected()) {
                listaAdministradoresSelecionados.add(wrapper.getData());
            }
        }
        return listaAdministradoresSelecionados;
    }

    /**
     * MarcarAdministradoresSelecionados
     * 
     * @param actionEvent
     *            - the ActionEvent
     */
    public void marcarAdministradoresSelecionados(ActionEvent actionEvent) {

    }

    /**
     * RemoverAdministrador
     * 
     * @param codigo
     *            - String codigo
     */
    @SuppressWarnings("unchecked")
    public void removerAdministrador(String codigo) {
        // Clears the flag only on the first wrapper whose code equals `codigo` exactly
        // (case-sensitive); with no match, nothing changes.
        listaAdministradores = (List<WrapperObject<Administrador>>) BradescoCommonServiceFactory.getObjectManager()
                .getSessionAttribute(KEY_LISTA_GRUPO_ADMINISTRADORES);
        for (WrapperObject<Administrador> wrapper : listaAdministradores) {
            if (wrapper.getData().getCodigoAdministrador().equals(codigo)) {
                wrapper.setSelected(false);
                break;
            }
        }
    }

    /**
     * SelecionarAdministrador
     * 
     * @param codigo
     *            - String codigo
     */
    @SuppressWarnings("unchecked")
    public void selecionarAdministrador(String codigo) {
        listaAdministradores = (List<WrapperObject<Administrador>>) BradescoCommonServiceFactory.getObjectManager()
                .getSessionAttribute(KEY_LISTA_GRUPO_ADMINISTRADORES);
        for (WrapperObject<Administrador> wrapper : listaAdministradores) {
            // Matches ignoring case and stops at the first hit; with no match, nothing is
            // selected.
            if (wrapper.getData().getCodigoAdministrador().equalsIgnoreCase(codigo)) {
                wrapper.setSelected(true);
                break;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void readObject(ObjectInputStream s) throws IOException {

        try {

            // Restores the non-transient fields before the transient list is rebuilt.
            s.defaultReadObject();

            // Reattaches the shared wrapper list from the session, or uses an empty list if none
            // is stored.
            listaAdministradores = (List<WrapperObject<Administrador>>) BradescoCommonServiceFactory.getObjectManager()
                    .getSessionAttribute(KEY_LISTA_GRUPO_ADMINISTRADORES);

            if (listaAdministradores == null) {
                listaAdministradores = new ArrayList<WrapperObject<Administrador>>();
            }

        } catch (ClassNotFoundException cnfe) {
            // Wrapped because this `readObject` signature declares only `IOException`.
            throw new IOException(cnfe);
        }
    }
    @SuppressWarnings("unchecked")
    public void buscaVivaModalAdministrador (ActionEvent actionEvent) {
        // Live search: sets each wrapper's visible flag from the search text. A null `campoBusca`
        // skips filtering but still recounts and reorders.
        listaAdministradores = (List<WrapperObject<Administrador>>) BradescoCommonServiceFactory.getObjectManager()
                .getSessionAttribute(KEY_LISTA_GRUPO_ADMINISTRADORES);
        if (campoBusca != null) {
            byte[] byBusca = campoBusca.toUpperCase().getBytes(CHARSET);
            // Starts equal to `byBusca`; it is replaced below only when the CPF/CNPJ filter is on.
            byte[] byBuscaSemFormatacao = campoBusca.toUpperCase().getBytes(CHARSET);
    
            // Empty search text makes every row visible again.
            if (byBusca.length == 0) {
    
                for (WrapperObject<Administrador> wrapperAdministrador : getListaAdministradores()) {
                    wrapperAdministrador.setVisible(true);
                }
            } else {
                String campoBuscaSemFormatacao = null;
                if (super.getFiltroCPFCNPJ()) {
                    // Strips dots, slash and hyphen so that typed "12.345.678/0001-90" becomes
                    // "12345678000190" and can match `getCnpjSemFormatacao`.
                    campoBuscaSemFormatacao = campoBusca.replace(".", "");
                    campoBuscaSemFormatacao = campoBuscaSemFormatacao.replace("/", "");
                    campoBuscaSemFormatacao = campoBuscaSemFormatacao.replace("-", "");
                    byBuscaSemFormatacao = campoBuscaSemFormatacao.toUpperCase().getBytes(CHARSET);
                }
    
                for (WrapperObject<Administrador> wrapperAdministrador : getListaAdministradores()) {
    
                    // A row stays visible if any enabled filter finds the text. Matching is a
                    // case-insensitive substring test on upper-cased bytes: for example, "fab"
                    // matches a `razaoSocial` of "Fabrica Ltda".
                    boolean busca1 = super.getFiltroCodigo()
                            && indexOf(wrapperAdministrador.getData().getCodigoAdministrador().toUpperCase().getBytes(CHARSET), byBusca) >= 0;
                    boolean busca2 = super.getFiltroNome()
                            && indexOf(wrapperAdministrador.getData().getRazaoSocial().toUpperCase().getBytes(CHARSET), byBusca) >= 0;
                    boolean busca3 = super.getFiltroCPFCNPJ()
                            && indexOf(wrapperAdministrador.getData().getCnpj().getCnpjSemFormatacao().toUpperCase().getBytes(CHARSET),
                                    byBuscaSemFormatacao) >= 0;
    
                    if (busca1 || busca2 || busca3) {
                        wrapperAdministrador.setVisible(true);
                    } else {
                        wrapperAdministrador.setVisible(false);
                    }
                }
            }
        }
        // Recounts visible rows for the empty and too-many flags. Then come two stable sorts,
        // selected first and then visible first. Because the second sort keeps the order of equal
        // elements, the result is visible rows before hidden ones, with selected rows first inside
        // each group.
        checkListStatus(getListaAdministradores());
        ordenarListaPorFlagSelecionado(listaAdministradores);
        ordenarListaPorVisible(listaAdministradores);
    }

    public void refreshSelecaoCotista() {
        // Rebuilds the chosen list from the session wrappers and then updates the status flags for
        // the list just read.
        listaGrupoAdministradores = obterListaAdministradorSelecionados();
        super.checkListStatus(listaAdministradores);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void removerTodosRegistros() {
        // Clears both the chosen list and every wrapper's selected flag. The base class's
        // `marcarRegistroSelecionado` calls this before marking one row, which makes that
        // selection single.
        listaGrupoAdministradores = new ArrayList<Administrador>();

        listaAdministradores = (List<WrapperObject<Administrador>>) BradescoCommonServiceFactory.getObjectManager()
                .getSessionAttribute(KEY_LISTA_GRUPO_ADMINISTRADORES);
        for (WrapperObject<Administrador> wrapper : listaAdministradores) {
            wrapper.setSelected(false);
        }
    }

    /**
     * RemoverSelecaoAdministrador
     */
    public void removerSelecaoAdministrador() {
        // `idRemocao` is trimmed, so stray spaces from the page do not stop the code match.
        removerAdministrador(idRemocao.trim());
        refreshSelecaoCotista();
    }

    /**
     * AtualizarGrupoAdministradoresSelecionada
     * @param event ActionEvent
     */
    public void atualizarGrupoAdministradoresSelecionada(ActionEvent event) {
        // `campoChave` carries the code to select; `selecionarAdministrador` then matches it
        // ignoring case.
        selecionarAdministrador(campoChave.trim());
        refreshSelecaoCotista();
    }

    public String modalSelecionarMaisAdministrador() {
        // Reloads from the session, then restores code order and full visibility that an earlier
        // search may have changed; selected flags are left as they were.
        refreshLista();

        // Ordena a lista por código e torna todos os registros visíveis
        resetListaAdministradores();
        checkListStatus(getListaAdministradores());

        // JSF navigation outcome that opens the multi-select modal.
        return "infraModalSelecionarMaisAdministrador";
    }

    protected void resetListaAdministradores() {

        // Undoes the selected-first and visible-first order left by `buscaVivaModalAdministrador`.
        Collections.sort(listaAdministradores, new Comparator<WrapperObject<Administrador>>() {

            public int compare(WrapperObject<Administrador> o1, WrapperObject<Administrador> o2) {
                String cdAdministrador = o1.getData().getCodigoAdministrador();
                String cdAdministrador2 = o2.getData().getCodigoAdministrador();
                return cdAdministrador.compareTo(cdAdministrador2);
            }
        });

        for (WrapperObject<Administrador> wrapAdm : listaAdministradores) {
            wrapAdm.setVisible(true);
        }

    }

    public List<WrapperObject<Administrador>> getListaAdministradores() {
        // Re-reads the session on every call, so the view always renders the shared list.
        refreshLista();
        return listaAdministradores;
    }

    public List<Administrador> getListaGrupoAdministradores() {
        return listaGrupoAdministradores;
    }

    public void setListaGrupoAdministradores(List<Administrador> pListaGrupoAdministradores) {
        listaGrupoAdministradores = pListaGrupoAdministradores;
    }

}
