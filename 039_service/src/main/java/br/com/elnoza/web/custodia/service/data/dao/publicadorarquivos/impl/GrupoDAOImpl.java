/*
 * Stores and reads user groups and client groups by calling stored procedures through the
 * inherited helpers, and turns each result row map into beans. Each method builds a
 * MapSqlParameterSource and runs the procedure named by one of the constants through
 * criarChamadaProcedure(...).execute. It then reads the rows that obterResultado returns. Write
 * methods read a status code and message from the first row, log them through logManager and
 * report the outcome as a Boolean; the two insert methods also copy the new key into the bean
 * passed in. Member and company lists go to the database as small XML documents built from the
 * bean's collections. Several read methods also fill fields of the group argument, so callers get
 * results both in the return value and in the changed bean.
 */
package br.com.elnoza.web.custodia.service.data.dao.publicadorarquivos.impl;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Documento;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoDocumento;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.GrupoCliente;
import br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.GrupoUsuario;
import br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.RelacaoGrupoUsuario;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcesso;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcessoICP;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcessoUsuario;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.StatusTipoChaveAcesso;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.publicadorarquivos.IGrupoDAO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;

/**
 * Classe Grupo ou Grupo Usuário possui entre seus atributos uma lista de usuários sendo estes gestores ou não do grupo.
 *
 */
public class GrupoDAOImpl extends SpringJDBCBase implements IGrupoDAO {

    /**
     * Stored procedures in the publicador schema for user groups; each one is passed to
     * criarChamadaProcedure together with the parameter names the calling method adds.
     */
    private static final String PROC_LISTAR_TODOS_GRUPOS_USUARIOS = "publicador.pSelListaGrupoUsuario01";
    private static final String PROC_LISTAR_GRUPOS_USUARIOS_POR_USUARIO = "publicador.pSelListaGrupoUsuario02";
    private static final String PROC_LISTAR_MEMBROS_GRUPOS_USUARIOS = "publicador.pSelListaUsuariosGrupoUsuario01";
    private static final String PROC_INSERIR_GRUPO_USUARIO = "publicador.pInsGrupoUsuario01";
    private static final String PROC_ALTERAR_USUARIOS_GRUPO_USUARIOS = "publicador.pUpdtGrupoUsuario01";
    private static final String PROC_ALTERAR_EMPRESAS_GRUPO_USUARIOS = "publicador.pUpdtEmpresaGrupoUsuario01";
    private static final String PROC_REMOVER_GRUPO_USUARIOS = "publicador.pDelGrupoUsuario01";
    private static final String PROC_LISTAR_EMPRESAS_ASSOCIADAS_GRUPO_USUARIO = "publicador.pSelListaEmpresasGrupoUsuario01";

    /**
     * Procedures for client groups, each of which is tied to a user group through the cGrpUsuar
     * parameter taken from getCdGrupoUsuario().
     */
    private static final String PROC_LISTAR_GRUPOS_CLIENTES = "publicador.pSelListaGrupoCliente01";
    private static final String PROC_LISTAR_GRUPOS_CLIENTES_GRUPO_USUARIO = "publicador.pSelListaGrupoCliente02";
    private static final String PROC_OBTER_GRUPO_CLIENTES = "publicador.pSelGrupoCliente01";
    private static final String PROC_INCLUIR_GRUPO_CLIENTE = "publicador.pInsGrupoCliente01";
    private static final String PROC_EXCLUIR_GRUPO_CLIENTE = "publicador.pDelGrupoCliente01";
    private static final String PROC_ALTERAR_GRUPO_CLIENTE = "publicador.pUpdtGrupoCliente01";

    /**
     * Procedure that lists group managers; it is called with no parameters.
     */
    private static final String PROC_LISTAR_GESTORES_GRUPO = "publicador.pSelListaGestoresGrupo01";

    /**
     * Inserts a new user group from its name and observation. When retorno is zero, the new key
     * cGrpUsuar from the first row is stored in the bean's idGrupo, so the same bean can be used
     * for the later alter calls. If the procedure returns no rows, the result is still TRUE and
     * the id stays unset.
     */
    @Override
    public Boolean inserirGrupoUsuario(GrupoUsuario grupo) {

        Boolean sucesso = Boolean.TRUE;
        MapSqlParameterSource parametrosEntrada = new MapSqlParameterSource().addValue("iGrpUsuar", grupo.getNome())
                .addValue("iGrpUsuarObs", grupo.getObservacao());

        // obterResultado extracts the row maps from the procedure output; the first row carries
        // the status columns retorno and MSG.
        List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure(PROC_INSERIR_GRUPO_USUARIO).execute(parametrosEntrada));

        if (linhas != null && !linhas.isEmpty()) {
            int retorno = (int) linhas.get(0).get("retorno");
            String mensagem = (String) linhas.get(0).get("MSG");

            // Any non-zero code counts as failure; the code and MSG only reach the info log, and
            // the caller sees just FALSE.
            if (retorno != 0) {
                logManager.info(this, "Erro na inserção do Grupo de Usuários na base. Code:" + retorno + " Message:" + mensagem);
                sucesso = Boolean.FALSE;
            } else {

                grupo.setIdGrupo((Integer) linhas.get(0).get("cGrpUsuar"));
            }
        }
        return sucesso;
    }

    /**
     * Rewrites a user group's name, observation and whole member list in one procedure call; the
     * members travel as XML in listaUsuario, each marked as manager or not.
     */
    @Override
    public Boolean alterarGrupoUsuario(GrupoUsuario grupo) {

        Boolean sucesso = Boolean.TRUE;

        StringBuilder mapa = new StringBuilder();
        mapa.append("<MapaUsuario>\n");

        // For members numbered 10 and 20 where only 10 is among getGestoresGrupo(), the loop
        // writes a usuario element with id 10 and gestorGrp S, then one with id 20 and gestorGrp
        // N, each on its own line inside MapaUsuario.
        for (RelacaoGrupoUsuario usuario : grupo.getMembros()) {

            // Manager status comes from contains on the managers collection, so it depends on how
            // Usuario compares for equality; a manager who is not also in getMembros() is not sent
            // at all.
            mapa.append("<usuario id=\"" + usuario.getUsuario().getNumero() + "\" gestorGrp=\""
                + ((grupo.getGestoresGrupo().contains(usuario.getUsuario())) ? "S" : "N") + "\"/>\n");
        }

        mapa.append("</MapaUsuario>");

        // The group id selects the row to update; name and observation are always sent alongside
        // it, so every call also overwrites them.
        MapSqlParameterSource parametrosEntrada = new MapSqlParameterSource().addValue("cGrpUsuar", grupo.getIdGrupo())
                .addValue("listaUsuario", mapa.toString()).addValue("iGrpUsuar", grupo.getNome())
                .addValue("iGrpUsuarObs", grupo.getObservacao());

        List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure(PROC_ALTERAR_USUARIOS_GRUPO_USUARIOS)
            .execute(parametrosEntrada));

        if (linhas != null && !linhas.isEmpty()) {
            int retorno = (int) linhas.get(0).get("retorno");
            String mensagem = (String) linhas.get(0).get("MSG");

            if (retorno != 0) {
                logManager.info(this, "Erro na alteração dos usuários do Grupo de Usuários. Code:" + retorno + " Message:" + mensagem);
                sucesso = Boolean.FALSE;
            }
        }

        return sucesso;
    }

    /**
     * Replaces the companies linked to a user group, sending only each company's codigo inside a
     * MapaEmpresa XML document, together with the group id.
     */
    @Override
    public Boolean alterarEmpresasGrupoUsuario(GrupoUsuario grupo) {

        Boolean sucesso = Boolean.TRUE;

        StringBuilder mapa = new StringBuilder();
        mapa.append("<MapaEmpresa>\n");

        // An empty getEmpresasAssociadas() still sends the opening and closing MapaEmpresa
        // elements with nothing between them.
        for (Empresa empresa : grupo.getEmpresasAssociadas()) {

            mapa.append("<empresa id=\"" + empresa.getCodigo() + "\"/>\n");
        }

        mapa.append("</MapaEmpresa>");

        MapSqlParameterSource parametrosEntrada = new MapSqlParameterSource().addValue("cGrpUsuar", grupo.getIdGrupo()).addValue(
            "listaEmpresa", mapa.toString());

        List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure(PROC_ALTERAR_EMPRESAS_GRUPO_USUARIOS).execute(
            parametrosEntrada));

        if (linhas != null && !linhas.isEmpty()) {
            int retorno = (int) linhas.get(0).get("retorno");
            String mensagem = (String) linhas.get(0).get("MSG");

            if (retorno != 0) {
                logManager.info(this, "Erro na alteração das empresas associadas ao Grupo de Usuários. Code:" + retorno + " Message:"
                    + mensagem);
                sucesso = Boolean.FALSE;
            }
        }

        return sucesso;
    }

    /**
     * Deletes the user group by idGrupo alone; no other field of the bean is read.
     */
    @Override
    public Boolean excluirGrupoUsuario(GrupoUsuario grupo) {

        Boolean sucesso = Boolean.TRUE;

        MapSqlParameterSource parametrosEntrada = new MapSqlParameterSource().addValue("cGrpUsuar", grupo.getIdGrupo());

        List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure(PROC_REMOVER_GRUPO_USUARIOS).execute(
            parametrosEntrada));

        if (linhas != null && !linhas.isEmpty()) {
            int retorno = (int) linhas.get(0).get("retorno");
            String mensagem = (String) linhas.get(0).get("MSG");

            if (retorno != 0) {
                logManager.info(this, "Erro na remoção do Grupo de Usuários. Code:" + retorno + " Message:" + mensagem);
                sucesso = Boolean.FALSE;
            }
        }

        return sucesso;
    }

    /**
     * Lists every user group with its id, name and observation; members, managers and companies
     * are not set here and are loaded by listarMembrosGrupoUsuario and listarEmpresasGrupoUsuario.
     */
    @Override
    public List<GrupoUsuario> listarGrupoUsuario() {

        List<GrupoUsuario> gruposUsuarios = new ArrayList<GrupoUsuario>();

        MapSqlParameterSource parametrosEntrada = new MapSqlParameterSource();

        List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedure(PROC_LISTAR_TODOS_GRUPOS_USUARIOS)
            .execute(parametrosEntrada));

        for (Map<String, Object> linha : resultado) {

            GrupoUsuario grupo = new GrupoUsuario();
            grupo.setIdGrupo((Integer) linha.get("cGrpUsuar"));
            grupo.setNome((String) linha.get("iGrpUsuar"));
            grupo.setObservacao((String) linha.get("iGrpUsuarObs"));

            gruposUsuarios.add(grupo);
        }

        return gruposUsuarios;
    }

    /**
     * Buscar Grupo de Usuário de acordo com o usuário.
     */
    @Override
    public List<GrupoUsuario> listarGrupoUsuario(Usuario usuario) {

        // Lists the groups of one user. Only the group id and name are read here; observation is
        // not set, unlike in the parameterless overload.
        List<GrupoUsuario> gruposUsuarios = new ArrayList<GrupoUsuario>();

        MapSqlParameterSource parametrosEntrada = new MapSqlParameterSource();

        // The user is identified to the procedure by its numero alone.
        parametrosEntrada.addValue("nUsuarWebCtdia", usuario.getNumero());

        List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedure(PROC_LISTAR_GRUPOS_USUARIOS_POR_USUARIO)
            .execute(parametrosEntrada));

        for (Map<String, Object> linha : resultado) {

            GrupoUsuario grupo = new GrupoUsuario();
            grupo.setIdGrupo((Integer) linha.get("cGrpUsuar"));
            grupo.setNome((String) linha.get("iGrpUsuar"));

            gruposUsuarios.add(grupo);
        }

        return gruposUsuarios;
    }

    /**
     * Loads the members of a user group and, as a side effect, replaces the group's gestoresGrupo
     * with the members whose cIndcdGstorGrp flag is S; the full member list is returned, so
     * managers appear in both lists.
     */
    @Override
    public List<Usuario> listarMembrosGrupoUsuario(GrupoUsuario grupoUsuario) {

        List<Usuario> resultado = new ArrayList<Usuario>();
        List<Usuario> gestoresGrupo = new ArrayList<Usuario>();

        MapSqlParameterSource parametrosEntrada = new MapSqlParameterSource();

        parametrosEntrada.addValue("cGrpUsuar", grupoUsuario.getIdGrupo());

        List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure(PROC_LISTAR_MEMBROS_GRUPOS_USUARIOS)
            .execute(parametrosEntrada));

        for (Map<String, Object> linha : linhas) {

            Usuario usuario = new Usuario();
            usuario.setNumero((Integer) linha.get("nUsuarWebCtdia"));

            Documento documento = new Documento();

            // The numeric type columns arrive as BigDecimal and are narrowed with intValue before
            // the lookup in TipoDocumento and StatusTipoChaveAcesso.
            documento.setTipoDocumento(TipoDocumento.getTipoDocumento(((BigDecimal) linha.get("nTpoDoctoIdtfdUsuar")).intValue()));
            documento.setNumero((String) linha.get("cDoctoPssoa"));
            documento.setNomeAlternativo((String) linha.get("iDoctoAltrnUsuar"));

            // Only users with the USUARIO_SENHA access type get a ChaveAcessoUsuario carrying the
            // document, name and e-mail; for any other type no access key is set here and the
            // document built above is not attached.
            if (StatusTipoChaveAcesso.getStatusTipoChaveAcesso(((BigDecimal) linha.get("cIndcdTpoAcssoCli")).intValue()) == StatusTipoChaveAcesso.USUARIO_SENHA) {

                ChaveAcesso chave = new ChaveAcessoUsuario();
                chave.setDocumento(documento);
                chave.setUsuario(usuario);
                chave.setNome((String) linha.get("iChaveAcssoCli"));
                chave.setEmail((String) linha.get("eEmailUsuar"));
                usuario.setChaveAcesso(chave);
            }

            // The null check keeps a missing flag from counting; any value other than S, null
            // included, leaves the user as a plain member.
            if (linha.get("cIndcdGstorGrp") != null && linha.get("cIndcdGstorGrp").equals("S")) {
                gestoresGrupo.add(usuario);
            }

            resultado.add(usuario);
        }

        grupoUsuario.setGestoresGrupo(gestoresGrupo);

        return resultado;
    }

    /**
     * Loads the companies of a user group, builds each from code, corporate name and external
     * code, and also hands the same list to setEmpresasAssociadas on the group.
     */
    @Override
    public List<Empresa> listarEmpresasGrupoUsuario(GrupoUsuario grupoUsuario) {

        List<Empresa> resultado = new ArrayList<Empresa>();

        MapSqlParameterSource parametrosEntrada = new MapSqlParameterSource();
        parametrosEntrada.addValue("cGrpUsuar", grupoUsuario.getIdGrupo());

        List<Map<String, Object>> linhas = super.obterResultado(super
            .criarChamadaProcedure(PROC_LISTAR_EMPRESAS_ASSOCIADAS_GRUPO_USUARIO).execute(parametrosEntrada));

        for (Map<String, Object> linha : linhas) {

            Empresa empresa = new Empresa();

            empresa.setCodigo((Integer) linha.get("cEmprWebCtdia"));
            empresa.setRazaoSocial((String) linha.get("iRzScial"));
            empresa.setCodigoExterno((String) linha.get("cEmprCtdiaExter"));

            BigDecimal numeroCnpj = (BigDecimal) linha.get("cCpfCnpj");

            // A Cnpj is built only when cCpfCnpj is present; in that case the filial and controle
            // columns are read as well.
            if (numeroCnpj != null) {

                Cnpj cnpj = new Cnpj();
                cnpj.setNumero(numeroCnpj.intValue());
                cnpj.setFilial(((BigDecimal) linha.get("cFlialCpfCnpj")).intValue());
                cnpj.setControle(((BigDecimal) linha.get("cCtrlCpfCnpj")).intValue());

                empresa.setCnpj(cnpj);
            }

            resultado.add(empresa);
        }

        grupoUsuario.setEmpresasAssociadas(resultado);

        return resultado;

    }

    /**
     * (non-Javadoc)
     *
     * @see br.com.elnoza.web.custodia.service.data.dao.publicadorarquivos.IGrupoDAO#inserirGrupoCliente(br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.GrupoCliente)
     */
    @Override
    public Boolean inserirGrupoCliente(GrupoCliente grupo) {

        // Creates a client group tied to a user group and to the user numbered
        // getNuUsuarioWebCustodia(). The member user numbers are sent as a MapaUsuarios XML
        // document and carry no manager flag, unlike in alterarGrupoUsuario.
        Boolean sucesso = true;
        StringBuilder mapaUsuarios = new StringBuilder();

        mapaUsuarios.append("<MapaUsuarios>\n");

        for (RelacaoGrupoUsuario relacao : grupo.getMembros()) {

            mapaUsuarios.append("<Usuario numero=\"" + relacao.getUsuario().getNumero() + "\"/>\n");
        }

        mapaUsuarios.append("</MapaUsuarios>\n");

        MapSqlParameterSource parametrosEntrada = new MapSqlParameterSource()
            .addValue("nUsuarWebCtdia", grupo.getNuUsuarioWebCustodia()).addValue("cGrpUsuar", grupo.getCdGrupoUsuario())
            .addValue("iGrpCli", grupo.getNome()).addValue("listaUsuarios", mapaUsuarios.toString())
            .addValue("iGrpCliObs", grupo.getObservacao());

        List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure(PROC_INCLUIR_GRUPO_CLIENTE).execute(
            parametrosEntrada));

        if (!linhas.isEmpty()) {

            Map<String, Object> linha = linhas.get(0);
            // This procedure reports errors through an upper-case RETORNO column and signals
            // success by leaving it null; on success cGrpCli carries the new key, which is written
            // into idGrupo.
            Integer codigo = (Integer) linha.get("RETORNO");

            if (codigo == null) {

                grupo.setIdGrupo((Integer) linha.get("cGrpCli"));

            } else {

                sucesso = false;
                String mensagem = (String) linhas.get(0).get("MSG");

                logManager.info(this, "Erro na inclusão de grupo de clientes. Code:" + codigo + " Message:" + mensagem);

            }
        }

        return sucesso;
    }

    /**
     * (non-Javadoc)
     *
     * @see br.com.elnoza.web.custodia.service.data.dao.publicadorarquivos.IGrupoDAO#alterarMembrosGrupoCliente(br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.GrupoCliente)
     */
    @Override
    public Boolean alterarMembrosGrupoCliente(GrupoCliente grupo) {

        // Updates a client group's name, observation, owning user group and whole member list; the
        // members are sent in the same MapaUsuarios format as in inserirGrupoCliente.
        Boolean sucesso = true;
        StringBuilder mapaUsuarios = new StringBuilder();

        mapaUsuarios.append("<MapaUsuarios>\n");

        for (RelacaoGrupoUsuario relacao : grupo.getMembros()) {

            mapaUsuarios.append("<Usuario numero=\"" + relacao.getUsuario().getNumero() + "\"/>\n");
        }

        mapaUsuarios.append("</MapaUsuarios>\n");

        MapSqlParameterSource parametrosEntrada = new MapSqlParameterSource().addValue("cGrpCli", grupo.getIdGrupo())
            .addValue("cGrpUsuar", grupo.getCdGrupoUsuario()).addValue("iGrpCli", grupo.getNome())
            .addValue("listaUsuarios", mapaUsuarios.toString()).addValue("iGrpCliObs", grupo.getObservacao());

        List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure(PROC_ALTERAR_GRUPO_CLIENTE).execute(
            parametrosEntrada));

        if (linhas != null && !linhas.isEmpty()) {

            sucesso = false;
            Map<String, Object> linha = linhas.get(0);
            Integer codigo = (Integer) linha.get("RETORNO");
            String mensagem = (String) linhas.get(0).get("MSG");

            logManager.info(this, "Erro na alteração de grupo de clientes. Code:" + codigo + " Message:" + mensagem);
        }

        return sucesso;
    }

    /**
     * (non-Javadoc)
     *
     * @see br.com.elnoza.web.custodia.service.data.dao.publicadorarquivos.IGrupoDAO#excluirGrupoCliente(br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.GrupoCliente)
     */
    @Override
    public Boolean excluirGrupoCliente(GrupoCliente grupo) {

        // Deletes a client group by idGrupo; here a zero RETORNO means success, and an empty
        // result also returns true.
        Boolean sucesso = true;

        MapSqlParameterSource parametrosEntrada = new MapSqlParameterSource().addValue("cGrpCli", grupo.getIdGrupo());
        List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure(PROC_EXCLUIR_GRUPO_CLIENTE).execute(
            parametrosEntrada));

        if (!linhas.isEmpty()) {

            Map<String, Object> linha = linhas.get(0);
            Integer codigo = (Integer) linha.get("RETORNO");

            if (codigo != 0) {

                sucesso = false;
                String mensagem = (String) linha.get("MSG");
                logManager.info(this, "Erro na exclusão de grupo de clientes. Code:" + codigo + " Message:" + mensagem);
            }
        }
        return sucesso;
    }

    /**
     * (non-Javadoc)
     *
     * @see br.com.elnoza.web.custodia.service.data.dao.publicadorarquivos.IGrupoDAO#listarMembrosGrupoCliente(br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.GrupoCliente)
     */
    @Override
    public List<Usuario> listarMembrosGrupoCliente(GrupoCliente grupo) {

        // Loads one client group through a single query in which each row describes one member;
        // the group's own columns repeat on every row, so they are read from the first row only.
        List<Usuario> listaUsuario = new ArrayList<Usuario>();
        List<RelacaoGrupoUsuario> membros = new ArrayList<RelacaoGrupoUsuario>();

        MapSqlParameterSource parametrosEntrada = new MapSqlParameterSource().addValue("cGrpCli", grupo.getIdGrupo());
        List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedure(PROC_OBTER_GRUPO_CLIENTES).execute(
            parametrosEntrada));

        // alimentando os atributos do GrupoCliente
        if (!resultado.isEmpty()) {
            // When the query returns no rows, nome, cdGrupoUsuario and nuUsuarioWebCustodia keep
            // their previous values, and the members end up as an empty list.
            Map<String, Object> primeiraLinha = resultado.get(0);
            grupo.setNome((String) primeiraLinha.get("iGrpCli"));
            grupo.setCdGrupoUsuario((Integer) primeiraLinha.get("cGrpUsuar"));

            grupo.setNuUsuarioWebCustodia(((Integer) primeiraLinha.get("nUsuarGrpCli")));
        }

        for (Map<String, Object> linha : resultado) {

            Usuario usuario = new Usuario();
            usuario.setNumero((Integer) linha.get("nUsuarWebCtdia"));

            Documento documento = new Documento();
            documento.setTipoDocumento(TipoDocumento.getTipoDocumento(((BigDecimal) linha.get("nTpoDoctoIdtfdUsuar")).intValue()));
            documento.setNumero((String) linha.get("cDoctoPssoa"));
            documento.setNomeAlternativo((String) linha.get("iDoctoAltrnUsuar"));

            // Every member gets a ChaveAcessoUsuario holding the document, but name, login, number
            // and e-mail are filled only for the USUARIO_SENHA access type;
            // listarMembrosGrupoUsuario instead sets no key at all for other types.
            ChaveAcessoUsuario chaveAcesso = new ChaveAcessoUsuario();
            chaveAcesso.setDocumento(documento);

            if (StatusTipoChaveAcesso.getStatusTipoChaveAcesso(((BigDecimal) linha.get("cIndcdTpoAcssoCli")).intValue()) == StatusTipoChaveAcesso.USUARIO_SENHA) {
                chaveAcesso.setNome((String) linha.get("iChaveAcssoCli"));
                chaveAcesso.setLogin((String) linha.get("cUsuarManut"));
                chaveAcesso.setNumero(((BigDecimal) linha.get("nChaveAcssoCli")).intValue());
                chaveAcesso.setEmail((String) linha.get("eEmailUsuar"));
            }

            usuario.setChaveAcesso(chaveAcesso);

            // The member's company comes from the same row; the Cnpj is made with the
            // three-argument constructor, and only when cCpfCnpj is present.
            Empresa empresa = new Empresa();
            empresa.setRazaoSocial((String) linha.get("iRzScial"));
            empresa.setCodigo((Integer) linha.get("cEmprWebCtdia"));
            BigDecimal numeroCnpj = (BigDecimal) linha.get("cCpfCnpj");
            if (numeroCnpj != null) {
                empresa.setCnpj(new Cnpj(numeroCnpj.intValue(), ((BigDecimal) linha.get("cFlialCpfCnpj"))
                    .intValue(), ((BigDecimal) linha.get("cCtrlCpfCnpj")).intValue()));
            }

            usuario.setEmpresa(empresa);

            listaUsuario.add(usuario);

            // alimenta a lista de RelacaoGrupoUsuario
            RelacaoGrupoUsuario relacao = new RelacaoGrupoUsuario();
            // Each RelacaoGrupoUsuario pairs the user with this group's id; the list built here
            // replaces the group's members, so the bean holds the same Usuario objects that are
            // returned.
            relacao.setGrupoId(grupo.getIdGrupo());
            relacao.setUsuario(usuario);

            membros.add(relacao);
        }

        grupo.setMembros(membros);

        return listaUsuario;
    }

    @Override
    public List<GrupoCliente> listarGrupoCliente(Usuario usuario) {

        // Lists the client groups returned for the user's numero, with id, owning user group, name
        // and observation for each.
        List<GrupoCliente> grupoCliente = new ArrayList<GrupoCliente>();

        MapSqlParameterSource parametrosEntrada = new MapSqlParameterSource();
        parametrosEntrada.addValue("nUsuarWebCtdia", usuario.getNumero());

        List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedure(PROC_LISTAR_GRUPOS_CLIENTES).execute(
            parametrosEntrada));

        for (Map<String, Object> linha : resultado) {

            GrupoCliente grupo = new GrupoCliente();
            grupo.setIdGrupo((Integer) linha.get("cGrpCli"));
            grupo.setCdGrupoUsuario((Integer) linha.get("cGrpUsuar"));
            grupo.setNome((String) linha.get("iGrpCli"));
            grupo.setObservacao((String) linha.get("iGrpCliObs"));

            grupoCliente.add(grupo);
        }

        return grupoCliente;
    }

    @Override
    public List<GrupoCliente> listarGrupoCliente(Usuario usuario, GrupoUsuario grupoUsuario) {

        // Limits the listing to one user group; each row supplies only id and name, and
        // cdGrupoUsuario is copied from the argument rather than read from the row.
        List<GrupoCliente> grupoCliente = new ArrayList<GrupoCliente>();

        MapSqlParameterSource parametrosEntrada = new MapSqlParameterSource();
        parametrosEntrada.addValue("nUsuarWebCtdia", usuario.getNumero());
        parametrosEntrada.addValue("cGrpUsuar", grupoUsuario.getIdGrupo());

        List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedure(PROC_LISTAR_GRUPOS_CLIENTES_GRUPO_USUARIO)
            .execute(parametrosEntrada));

        for (Map<String, Object> linha : resultado) {

            GrupoCliente grupo = new GrupoCliente();
            grupo.setIdGrupo((Integer) linha.get("cGrpCli"));
            grupo.setCdGrupoUsuario(grupoUsuario.getIdGrupo());
            grupo.setNome((String) linha.get("iGrpCli"));

            grupoCliente.add(grupo);
        }

        return grupoCliente;
    }

    @Override
    public List<Usuario> listarGestoresGrupo() {

        // Lists group managers across all groups, building for each one an access key whose class
        // and document depend on its access type.
        List<Usuario> usuariosGestores = new ArrayList<Usuario>();
        List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure(PROC_LISTAR_GESTORES_GRUPO).execute());

        for (Map<String, Object> linha : linhas) {

            Usuario usuario = new Usuario();
            Cpf cpfCliente = new Cpf();
            Documento documento = new Documento();

            usuario.setNumero((Integer) linha.get("nUsuarWebCtdia"));

            ChaveAcesso chave = null;

            // For USUARIO_SENHA the document is a CPF built from cCpfCli and cCtrlCpfCli when
            // cCpfCli is present, rendered with getCpfSemFormatacao; otherwise the generic
            // document type and number columns are used.
            switch (StatusTipoChaveAcesso.getStatusTipoChaveAcesso(((BigDecimal) linha.get("cIndcdTpoAcssoCli")).intValue())) {
                case USUARIO_SENHA:

                    chave = new ChaveAcessoUsuario();

                    BigDecimal numeroCpf = (BigDecimal) linha.get("cCpfCli");

                    if (numeroCpf != null) {
                        documento.setTipoDocumento(TipoDocumento.CPF);
                        cpfCliente.setNumero(numeroCpf.intValue());
                        cpfCliente.setControle(((BigDecimal) linha.get("cCtrlCpfCli")).intValue());
                        documento.setNumero(cpfCliente.getCpfSemFormatacao());
                    } else {
                        documento.setTipoDocumento(TipoDocumento.getTipoDocumento(((BigDecimal) linha.get("nTpoDoctoIdtfdUsuar"))
                            .intValue()));
                        documento.setNumero((String) linha.get("cDoctoPssoa"));
                    }

                    break;

                // ICP keys always take their document from the CPF columns, which are read here
                // without a null check.
                case ICP:

                    chave = new ChaveAcessoICP();
                    documento.setTipoDocumento(TipoDocumento.CPF);
                    cpfCliente.setNumero(((BigDecimal) linha.get("cCpfCli")).intValue());
                    cpfCliente.setControle(((BigDecimal) linha.get("cCtrlCpfCli")).intValue());
                    documento.setNumero(cpfCliente.getCpfSemFormatacao());
                    break;
                default:
                    break;
            }

            // After the switch, the document, key number and key name are set from the row for
            // both handled types before the key is attached to the user.
            chave.setDocumento(documento);
            chave.setNumero(((BigDecimal) linha.get("nChaveAcssoCli")).intValue());
            chave.setNome(linha.get("iChaveAcssoCli").toString());
            usuario.setChaveAcesso(chave);

            usuariosGestores.add(usuario);
        }

        return usuariosGestores;
    }
}
