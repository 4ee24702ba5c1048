/*
 * Stores and reads file publications through stored procedures in the publicador schema. Each
 * public method builds a MapSqlParameterSource, runs the named procedure through the inherited
 * criarChamadaProcedure and obterResultado helpers, and maps the returned rows into beans. Inserts
 * and status changes pass their collections as small XML documents in string parameters, built
 * with StringBuilder; file names are escaped first by escaparXml. autorizarPublicacao and
 * rejeitarPublicacao both go through alterarPublicacao and differ only in the status code they
 * send. The three user listings share processarUsuarios, which turns each row into a Usuario with
 * an access key and an identity document.
 */
package br.com.elnoza.web.custodia.service.data.dao.publicadorarquivos.impl;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Documento;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.StatusTipoUsuario;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoDocumento;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.Arquivo;
import br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.Assunto;
import br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.Grupo;
import br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.GrupoUsuario;
import br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.Publicacao;
import br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.RelacaoGrupoUsuario;
import br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.StatusPublicacao;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcesso;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcessoICP;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcessoUsuario;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.StatusTipoChaveAcesso;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.publicadorarquivos.IPublicadorArquivosDAO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;

/**
 * Classe criada para implementar a persistência do arquivo Publicador Arquivos.
 * 
 */
public class PublicadorArquivosDAOImpl extends SpringJDBCBase implements IPublicadorArquivosDAO {

	/** Procedure publicador.pInsPublicacao01. */
	private static final String PROC_INSERIR_PUBLICACAO = "publicador.pInsPublicacao01";

	/** Procedure publicador.pSelPublicacao01. */
	private static final String PROC_OBTER_DADOS_PUBLICACAO = "publicador.pSelPublicacao01";

	/** Procedure publicador.pSelListarPublicacao01. */
	private static final String PROC_LISTAR_PUBLICACOES = "publicador.pSelListarPublicacao01";

	/** Procedure publicador.pSelListaArquivo01. */
	private static final String PROC_LISTAR_ARQUIVOS = "publicador.pSelListaArquivo01";

	/** Procedure publicador.pUpdtPublicacao01. */
	private static final String PROC_ALTERAR_PUBLICACAO = "publicador.pUpdtPublicacao01";

	/** Procedure publicador.pDelPublicacao01. */
	private static final String PROC_EXCLUIR_PUBLICACAO = "publicador.pDelPublicacao01";

	/** Procedure publicador.pSelListaSolicitantesPublicacao01. */
	private static final String PROC_LISTAR_SOLICITANTES = "publicador.pSelListaSolicitantesPublicacao01";

	/** Procedure publicador.pSelObterDadosGruposDestinos01. */
	private static final String PROC_LISTAR_DESTINOS_GRUPOS = "publicador.pSelObterDadosGruposDestinos01";

	/** Procedure publicador.pSelObterDadosUsuariosDestinos01. */
	private static final String PROC_LISTAR_DESTINOS_USUARIOS = "publicador.pSelObterDadosUsuariosDestinos01";

	/** Procedure publicador.pSelListaUsuariosEmpresa01. */
	private static final String PROC_LISTAR_USUARIOS_EMPRESA = "publicador.pSelListaUsuariosEmpresa01";

    /** Procedure publicador.pSelListarPublicacao02. */
	private static final String PROC_LISTAR_PUBLICACOES_EXPURGO = "publicador.pSelListarPublicacao02";
	
	
	/*
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.publicadorarquivos.IPublicadorArquivosDAO#incluirPublicacao(br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.Publicacao)
	 */
	@Override
	public Publicacao incluirPublicacao(final Publicacao publicacao) {

		// Files travel as one XML string in listaArquivos, with one Arquivo element per file
		// holding name (iArq), size (mTmnhoArq) and id (cArq); a file "a.pdf" of 10 bytes with id
		// 7 yields <Arquivo iArq="a.pdf" mTmnhoArq="10" cArq="7"/>.
		StringBuilder mapaArquivos = new StringBuilder();
		mapaArquivos.append("<MapaArquivos>\n");

		for (Arquivo item : publicacao.getArquivos()) {
			// Only the name goes through escaparXml, since it is free text that may hold quotes or
			// angle brackets; size and id are concatenated in their plain string form.
			mapaArquivos.append("<Arquivo iArq=\"" + escaparXml(item.getNome()) + "\""
				+ " mTmnhoArq=\"" + item.getTamanho() + "\""
				+ " cArq=\"" + item.getArquivoId() + "\"" + "/>\n");
		}
		mapaArquivos.append("</MapaArquivos>\n");

		StringBuilder mapaUsuarios = new StringBuilder();
		mapaUsuarios.append("<MapaUsuarios>\n");

		// Each recipient relation contributes only its user's number, as nUsuarWebCtdia; the group
		// side of the relation is not sent.
		for (RelacaoGrupoUsuario item : publicacao.getPublicoUsuario()) {
			mapaUsuarios.append("<Usuario nUsuarWebCtdia=\""
				+ item.getUsuario().getNumero() + "\"" + "/>\n");

		}
		mapaUsuarios.append("</MapaUsuarios>\n");

		StringBuilder mapaGruposCliente = new StringBuilder();
		mapaGruposCliente.append("<MapaGruposCliente>\n");

		// Client groups are sent by id alone, in cGrpCli attributes inside MapaGruposCliente.
		for (Grupo item : publicacao.getPublicoGrupo()) {
			mapaGruposCliente.append("<Grupo cGrpCli=\"" + item.getIdGrupo()
				+ "\"" + "/>\n");
		}

		mapaGruposCliente.append("</MapaGruposCliente>\n");

		// Assunto, solicitante and grupoUsuario are dereferenced directly, so all three must be
		// set on the bean before the call.
		MapSqlParameterSource entrada =
			new MapSqlParameterSource().addValue("cAssntArq", publicacao
				.getAssunto().getAssuntoId())
				.addValue("cUsuarSolct",
					publicacao.getSolicitante().getNumero())
				.addValue("cGrpUsuar",
					publicacao.getGrupoUsuario().getIdGrupo())
				.addValue("listaArquivos", mapaArquivos.toString())
				.addValue("listaUsuarios", mapaUsuarios.toString())
				.addValue("listaGruposClientes", mapaGruposCliente.toString());

		List<Map<String, Object>> linhas =
			super.obterResultado(super.criarChamadaProcedure(PROC_INSERIR_PUBLICACAO)
				.execute(entrada));

		// The new id comes from column cPubl of the first returned row; when no row comes back,
		// the bean is returned unchanged with whatever id it already held.
		if (linhas != null && !linhas.isEmpty()) {
			publicacao.setPublicacaoId((Integer) linhas.get(0).get("cPubl"));
		}

		return publicacao;
	}

	/**
	 * Escapa os caracteres especiais de um valor usado em atributo XML.
	 * 
	 * @param valor the valor
	 * @return the valor escapado
	 */
	private static String escaparXml(Object valor) {
		// Ampersand is replaced first so the entities added by the later replacements are not
		// escaped a second time; a&"b becomes a&amp;&quot;b. A null value becomes the text "null"
		// through String.valueOf. Apostrophes are left as they are, which is enough because the
		// attributes are written with double quotes.
		return String.valueOf(valor).replace("&", "&amp;").replace("\"", "&quot;")
			.replace("<", "&lt;").replace(">", "&gt;");
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.publicadorarquivos.IPublicadorArquivosDAO#autorizarPublicacao(java.util.List)
	 */
	@Override
	public boolean autorizarPublicacao(List<Publicacao> listaPublicacao) {
		// Moves every listed publication to APROVADO in one procedure call; alterarPublicacao
		// states what the list must contain.
		boolean sucesso =
			alterarPublicacao(listaPublicacao, StatusPublicacao.APROVADO);

		return sucesso;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.publicadorarquivos.IPublicadorArquivosDAO#rejeitarPublicacao(java.util.List)
	 */
	@Override
	public boolean rejeitarPublicacao(List<Publicacao> listaPublicacao) {
		// Same path as autorizarPublicacao, with REJEITADO as the status code sent.
		boolean sucesso =
			alterarPublicacao(listaPublicacao, StatusPublicacao.REJEITADO);

		return sucesso;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.publicadorarquivos.IPublicadorArquivosDAO#excluirPublicacao(br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.Publicacao)
	 */
	@Override
	public boolean excluirPublicacao(final Publicacao publicacao) {
		// Starts as true, so a call whose procedure returns no row counts as success.
		boolean sucesso = true;
		MapSqlParameterSource entrada =
			new MapSqlParameterSource().addValue("cPubl",
				publicacao.getPublicacaoId());

		List<Map<String, Object>> linhas =
			super.obterResultado(super.criarChamadaProcedure(PROC_EXCLUIR_PUBLICACAO)
				.execute(entrada));

		if (linhas != null && !linhas.isEmpty()) {
			// retorno is unboxed, so any row that is present must carry a non-null integer there;
			// 0 means success, and any other value is logged with the MSG text and makes the
			// method return false.
			int retorno = (int) linhas.get(0).get("retorno");
			String mensagem = (String) linhas.get(0).get("MSG");

			if (retorno != 0) {
				logManager.info(this, "Erro na exclusão da Publicação na base. Code:"
					+ retorno + " Message:" + mensagem);
				sucesso = false;
			}
		}

		return sucesso;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.publicadorarquivos.IPublicadorArquivosDAO#obterDadosPublicacao(br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.Publicacao)
	 */
	@Override
	public void obterDadosPublicacao(Publicacao publicacao) {
		// Fills the passed bean in place instead of returning a new one; only the first row is
		// read, and if none arrives the bean is left untouched.
		MapSqlParameterSource entrada =
			new MapSqlParameterSource().addValue("cPubl",
				publicacao.getPublicacaoId());
		List<Map<String, Object>> linhas =
			super.obterResultado(super.criarChamadaProcedure(PROC_OBTER_DADOS_PUBLICACAO)
				.execute(entrada));

		if (linhas != null && !linhas.isEmpty()) {
			Assunto assunto = new Assunto();
			assunto.setAssuntoId((Integer) linhas.get(0).get("cAssntArq"));
			assunto.setTexto((String) linhas.get(0).get("iAssntArq"));
			publicacao.setAssunto(assunto);
			publicacao.setDataCriacao((Date) linhas.get(0).get("dCriacArq"));
			publicacao.setDataConferencia((Date) linhas.get(0)
				.get("dConfeArq"));
			// The status is looked up from the string code in cIndcdSitPubl.
			publicacao.setStatusPublicacao(StatusPublicacao
				.getStatusPublicacao((String) linhas.get(0)
					.get("cIndcdSitPubl")));

			// Solicitante and validator are set only when their columns are non-null, so a missing
			// column leaves the bean's existing value in place; each Usuario built here carries
			// just its number.
			if (null != linhas.get(0).get("nUsuarSolct")) {
				Usuario usuarioSolicitante = new Usuario();
				usuarioSolicitante.setNumero((int) linhas.get(0).get(
					"nUsuarSolct"));
				publicacao.setSolicitante(usuarioSolicitante);
			}

			if (null != linhas.get(0).get("nUsuarVldor")) {
				Usuario usuarioValidador = new Usuario();
				usuarioValidador.setNumero((int) linhas.get(0)
					.get("nUsuarVldor"));
				publicacao.setConferente(usuarioValidador);
			}
		}

	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.publicadorarquivos.IPublicadorArquivosDAO#listarPublicacao(br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.Publicacao, java.util.Date, java.util.Date)
	 */
	@Override
	public List<Publicacao> listarPublicacao(Publicacao publicacaoPesquisa,
		Date dataInicio, Date dataFim) {
		// Every filter is optional: a null date, user, id or status goes to the procedure as null,
		// and all six parameters are sent on every call. The conferente's number maps to
		// cUsuarGestor and the solicitante's to cUsuarSolicitante.
		MapSqlParameterSource entrada =
			new MapSqlParameterSource()
				.addValue("dDtCriacao", dataInicio != null ? dataInicio : null)
				.addValue("dDtCriacaoAte", dataFim != null ? dataFim : null)
				.addValue(
					"cUsuarGestor",
					publicacaoPesquisa.getConferente() != null ? publicacaoPesquisa
						.getConferente().getNumero()
						: null)
				.addValue(
					"cUsuarSolicitante",
					publicacaoPesquisa.getSolicitante() != null ? publicacaoPesquisa
						.getSolicitante().getNumero()
						: null)
				.addValue(
					"cPubl",
					publicacaoPesquisa.getPublicacaoId() != null ? publicacaoPesquisa
						.getPublicacaoId()
						: null)
				.addValue(
					"cStatusPubl",
					publicacaoPesquisa.getStatusPublicacao() != null ? publicacaoPesquisa
						.getStatusPublicacao().getCodigo()
						: null);
		List<Map<String, Object>> linhas =
			super.obterResultado(super.criarChamadaProcedure(PROC_LISTAR_PUBLICACOES)
				.execute(entrada));

		List<Publicacao> retorno = new ArrayList<Publicacao>();
		Publicacao publicacao = null;

		// Each row becomes a fresh Publicacao. Unlike obterDadosPublicacao, this also reads the id
		// and the user group (cGrpUsuar) from the row.
		for (Map<String, Object> linha : linhas) {
			publicacao = new Publicacao();
			publicacao.setPublicacaoId((Integer) linha.get("cPubl"));
			Assunto assunto = new Assunto();
			assunto.setAssuntoId((Integer) linha.get("cAssntArq"));
			assunto.setTexto((String) linha.get("iAssntArq"));
			publicacao.setAssunto(assunto);
			GrupoUsuario grupoUsuario = new GrupoUsuario();
			grupoUsuario.setIdGrupo((Integer) linha.get("cGrpUsuar"));
			publicacao.setGrupoUsuario(grupoUsuario);
			publicacao.setDataCriacao((Date) linha.get("dCriacArq"));
			publicacao.setDataConferencia((Date) linha.get("dConfeArq"));
			publicacao.setStatusPublicacao(StatusPublicacao
				.getStatusPublicacao((String) linha.get("cIndcdSitPubl")));

			// Same null guards as obterDadosPublicacao, so rows without a solicitante or validator
			// leave those properties unset on the new bean.
			if (null != linha.get("nUsuarSolct")) {
				Usuario usuarioSolicitante = new Usuario();
				usuarioSolicitante.setNumero((int) linha.get("nUsuarSolct"));
				publicacao.setSolicitante(usuarioSolicitante);
			}

			if (null != linha.get("nUsuarVldor")) {
				Usuario usuarioValidador = new Usuario();
				usuarioValidador.setNumero((int) linha.get("nUsuarVldor"));
				publicacao.setConferente(usuarioValidador);
			}

			retorno.add(publicacao);
		}

		return retorno;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.publicadorarquivos.IPublicadorArquivosDAO#listarArquivos(br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.Publicacao)
	 */
	@Override
	public List<Arquivo> listarArquivos(Publicacao publicacao) {
		// Files are listed by publication id. The columns read here are cArqPublCli and
		// iArqPublCli, not the cArq and iArq attribute names used when inserting.
		MapSqlParameterSource entrada =
			new MapSqlParameterSource().addValue("cPubl",
				publicacao.getPublicacaoId());
		List<Map<String, Object>> linhas =
			super.obterResultado(super.criarChamadaProcedure(PROC_LISTAR_ARQUIVOS)
				.execute(entrada));

		List<Arquivo> retorno = new ArrayList<Arquivo>();
		Arquivo arquivo = null;

		for (Map<String, Object> linha : linhas) {
			arquivo = new Arquivo();
			arquivo.setArquivoId((Integer) linha.get("cArqPublCli"));
			arquivo.setNome((String) linha.get("iArqPublCli"));
			arquivo.setTamanho((Integer) linha.get("mTmnhoArq"));

			retorno.add(arquivo);
		}

		return retorno;
	}

	/**
	 * Alterar publicacao.
	 * 
	 * @param listaPublicacao the lista publicacao
	 * @param statusPublicacao the status publicacao
	 * @return true, if successful
	 */
	private boolean alterarPublicacao(List<Publicacao> listaPublicacao,
		StatusPublicacao statusPublicacao) {

		boolean sucesso = true;

		// Writes one <publicacao id="..."/> element per item, so a single procedure call updates
		// the whole batch; ids 3 and 5 give two elements inside MapaPublicacao.
		StringBuilder mapa = new StringBuilder();
		mapa.append("<MapaPublicacao>\n");
		for (Publicacao publicacao : listaPublicacao) {
			mapa.append("<publicacao id=\"" + publicacao.getPublicacaoId()
				+ "\"" + "/>\n");
		}
		mapa.append("</MapaPublicacao>");

		// The validator number is read from the first publication only and applied to the whole
		// batch, so the list must be non-empty and its first item must have a conferente.
		MapSqlParameterSource entrada =
			new MapSqlParameterSource().addValue("cUsuarVldor", listaPublicacao
				.get(0).getConferente().getNumero())
				.addValue("cIndcdSitPubl", statusPublicacao.getCodigo())
				.addValue("listaPublicacao", mapa.toString());

		List<Map<String, Object>> linhas =
			super.obterResultado(super.criarChamadaProcedure(PROC_ALTERAR_PUBLICACAO)
				.execute(entrada));

		// Same result convention as excluirPublicacao: no row means success, and a nonzero retorno
		// is logged and means failure.
		if (linhas != null && !linhas.isEmpty()) {
			int retorno = (int) linhas.get(0).get("retorno");
			String mensagem = (String) linhas.get(0).get("MSG");

			if (retorno != 0) {
				logManager.info(this, "Erro na alteração de Publicações na base. Code:"
					+ retorno + " Message:" + mensagem);
				sucesso = false;
			}
		}
		return sucesso;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.publicadorarquivos.IPublicadorArquivosDAO#listarSolicitantes()
	 */
	@Override
	public List<Usuario> listarSolicitantes() {

		// The procedure is executed with no parameters, and every row it returns is mapped by
		// processarUsuarios.
		List<Map<String, Object>> linhas =
			super.obterResultado(super.criarChamadaProcedure(PROC_LISTAR_SOLICITANTES)
				.execute());

		List<Usuario> usuariosSolicitantes = processarUsuarios(linhas);

		return usuariosSolicitantes;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.publicadorarquivos.IPublicadorArquivosDAO#listarUsuariosDestinos(br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.Publicacao)
	 */
	@Override
	public List<Usuario> listarUsuariosDestinos(Publicacao publicacao) {

		MapSqlParameterSource entrada =
			new MapSqlParameterSource().addValue("cPubl",
				publicacao.getPublicacaoId());

		// This procedure returns the same user columns as the other user listings, which is why
		// processarUsuarios can map them.
		List<Map<String, Object>> linhas =
			super.obterResultado(super.criarChamadaProcedure(PROC_LISTAR_DESTINOS_USUARIOS)
				.execute(entrada));

		List<Usuario> usuariosDestinos = processarUsuarios(linhas);

		return usuariosDestinos;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.publicadorarquivos.IPublicadorArquivosDAO#listarGruposDestinos(br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.Publicacao)
	 */
	@Override
	public List<Grupo> listarGruposDestinos(Publicacao publicacao) {

		MapSqlParameterSource entrada =
			new MapSqlParameterSource().addValue("cPubl",
				publicacao.getPublicacaoId());

		List<Map<String, Object>> linhas =
			super.obterResultado(super.criarChamadaProcedure(PROC_LISTAR_DESTINOS_GRUPOS)
				.execute(entrada));

		// Groups are mapped inline because each needs only its id and name, from cGrpCli and
		// iGrpCli.
		List<Grupo> retorno = new ArrayList<Grupo>();
		for (Map<String, Object> linha : linhas) {
			Grupo grupo = new Grupo();
			grupo.setIdGrupo((Integer) linha.get("cGrpCli"));
			grupo.setNome((String) linha.get("iGrpCli"));

			retorno.add(grupo);
		}

		return retorno;
	}

	/**
	 * Processar usuarios.
	 * 
	 * @param linhas the linhas
	 * @return the list
	 */
	private List<Usuario> processarUsuarios(List<Map<String, Object>> linhas) {
		// Numeric key and document columns arrive as BigDecimal and are narrowed with intValue,
		// while the user number arrives as an Integer.
		List<Usuario> usuarios = new ArrayList<Usuario>();

		for (Map<String, Object> linha : linhas) {
			Usuario usuario = new Usuario();
			ChaveAcesso chaveAcesso = null;
			Cpf cpfCliente = new Cpf();
			Documento documento = new Documento();

			// The kind of access key is chosen from the integer value of cIndcdTpoAcssoCli, and
			// that kind decides which document columns are read.
			usuario.setNumero((Integer) linha.get("nUsuarWebCtdia"));

			// Obtendo a chave de acesso pelo tipo
			switch (StatusTipoChaveAcesso.getStatusTipoChaveAcesso(((BigDecimal) linha.get("cIndcdTpoAcssoCli")).intValue())) {

				// For user-and-password access, a present cCpfCli builds a CPF from its number and
				// check digits. Otherwise the document type comes from nTpoDoctoIdtfdUsuar and its
				// number from cDoctoPssoa as text.
				case USUARIO_SENHA:
					chaveAcesso = new ChaveAcessoUsuario();
					BigDecimal numeroCpf = (BigDecimal) linha.get("cCpfCli");

					if (numeroCpf != null) {
						documento.setTipoDocumento(TipoDocumento.CPF);
						cpfCliente.setNumero(numeroCpf.intValue());
						cpfCliente.setControle(((BigDecimal) linha.get("cCtrlCpfCli")).intValue());
						documento.setNumero(cpfCliente.getCpfSemFormatacao());
					} else {
						documento.setTipoDocumento(TipoDocumento.getTipoDocumento(((BigDecimal) linha.get("nTpoDoctoIdtfdUsuar")).intValue()));
						documento.setNumero((String) linha.get("cDoctoPssoa"));
					}
					break;

				// ICP access always identifies the user by CPF, so cCpfCli and cCtrlCpfCli must
				// both be non-null for these rows.
				case ICP:
					chaveAcesso = new ChaveAcessoICP();
					documento.setTipoDocumento(TipoDocumento.CPF);
					cpfCliente.setNumero(((BigDecimal) linha.get("cCpfCli")).intValue());
					cpfCliente.setControle(((BigDecimal) linha.get("cCtrlCpfCli")).intValue());
					documento.setNumero(cpfCliente.getCpfSemFormatacao());
					break;
				default:

					break;
			}

			// Key number, name and email apply to either key kind; name and email are converted
			// with toString, so both columns must be non-null.
			chaveAcesso.setDocumento(documento);
			chaveAcesso.setNumero(((BigDecimal) (linha.get("nChaveAcssoCli"))).intValue());

			Object nome = linha.get("iChaveAcssoCli");
			Object email = linha.get("eEmailUsuar");
			chaveAcesso.setNome(nome.toString());
			chaveAcesso.setEmail(email.toString());
			usuario.setChaveAcesso(chaveAcesso);
			// The user type comes from the string code in cIndcdTpoUsuarCtdia.
			usuario.setTipoUsuario(StatusTipoUsuario.getStatusSituacaoUsuario((String) linha.get("cIndcdTpoUsuarCtdia")));

			usuarios.add(usuario);
		}

		return usuarios;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.publicadorarquivos.IPublicadorArquivosDAO#listarUsuariosEmpresa(br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa)
	 */
	@Override
	public List<Usuario> listarUsuariosEmpresa(Empresa empresa) {
		// Any exception from the call or from mapping is caught and logged at info level, and the
		// method then returns null instead of a list, so callers must tell null apart from an
		// empty list.
		List<Usuario> usuariosEmpresas = null;
		try {
			MapSqlParameterSource entrada =
				new MapSqlParameterSource().addValue("cEmprWebCtdia",
					empresa.getCodigo());

			List<Map<String, Object>> linhas =
				super.obterResultado(super.criarChamadaProcedure(PROC_LISTAR_USUARIOS_EMPRESA)
					.execute(entrada));

			usuariosEmpresas = processarUsuarios(linhas);
			
		} catch (Exception ex) {
			logManager.info(this, "Erro na listagem de usuários da Empresa. Message:"
				+ ex.getMessage());
		}

		return usuariosEmpresas;
	}

    /*
     * (non-Javadoc)
     * @see br.com.elnoza.web.custodia.service.data.dao.publicadorarquivos.IPublicadorArquivosDAO#listarPublicacaoExpurgo(java.util.Date)
     */
    @Override
    public List<Publicacao> listarPublicacaoExpurgo(Date data) {
        // Only the creation date is sent; a null date is passed through as null.
        MapSqlParameterSource entrada =
            new MapSqlParameterSource().addValue("dDtCriacao",
                data != null ? data : null);

        List<Map<String, Object>> linhas =
            super.obterResultado(super.criarChamadaProcedure(PROC_LISTAR_PUBLICACOES_EXPURGO)
                .execute(entrada));

        List<Publicacao> retorno = new ArrayList<Publicacao>();
        Publicacao publicacao = null;

        // Each row yields a bare Publicacao that holds only its id from cPubl; no other column is
        // read.
        for (Map<String, Object> linha : linhas) {
            publicacao = new Publicacao();
            publicacao.setPublicacaoId((Integer) linha.get("cPubl"));
            retorno.add(publicacao);
        }

        return retorno;
    }
}
