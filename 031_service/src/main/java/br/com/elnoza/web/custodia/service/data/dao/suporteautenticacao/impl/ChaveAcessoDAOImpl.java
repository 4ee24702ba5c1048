/*
 * Reads and writes access-key records through stored procedures, using the inherited
 * criarChamadaProcedure and obterResultado helpers from SpringJDBCBase. Each method puts its named
 * inputs in a MapSqlParameterSource and executes one procedure whose name is a constant. Read
 * methods turn each returned column map into ChaveAcessoUsuario, Usuario and Documento beans,
 * casting numeric columns from BigDecimal and turning codes into values through the status enums'
 * lookup methods. Write methods pass bean fields in and discard the output, except
 * gravarChaveAcessoUsuario, which turns a negative RETORNO code into an exception. The class keeps
 * no state beyond the procedure-name constants, so its methods can be called in any order.
 */
package br.com.elnoza.web.custodia.service.data.dao.suporteautenticacao.impl;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Documento;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.StatusSituacaoUsuario;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.StatusTipoUsuario;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoDocumento;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcesso;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcessoUsuario;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.StatusSituacaoChaveAcesso;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.StatusTipoChaveAcesso;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.exception.ChaveAcessoLoginDuplicadoException;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.exception.SuporteAutenticacaoServiceException;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.suporteautenticacao.IChaveAcessoDAO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

/**
 * Classe ChaveAcessoDAOImpl.
 */
public class ChaveAcessoDAOImpl extends SpringJDBCBase implements IChaveAcessoDAO {

	/** Atributo PROC_OBTER_CHAVE_ACESSO_POR_USUARIO. */
	private static final String PROC_OBTER_CHAVE_ACESSO_POR_USUARIO = "suporteautenticacao.pSelChaveAcssoUsuarCli01";

	/** Atributo PROC_OBTER_CHAVE_ACESSO_POR_CHAVE. */
	private static final String PROC_OBTER_CHAVE_ACESSO_POR_CHAVE = "suporteautenticacao.pSelChaveAcssoUsuarCli02";

	/** Atributo PROC_OBTER_CHAVE_ACESSO_POR_LOGIN. */
	private static final String PROC_OBTER_CHAVE_ACESSO_POR_LOGIN = "suporteautenticacao.pSelChaveAcssoUsuarCli03";

	/** Atributo PROC_OBTER_CHAVE_ACESSO_POR_DOCUMENTO_EMAIL. */
	private static final String PROC_OBTER_CHAVE_ACESSO_POR_DOCUMENTO_EMAIL = "suporteautenticacao.pSelChaveAcssoUsuar04";

	/** Atributo PROC_OBTER_CHAVE_ACESSO_ATIVA_DOCUMENTO_EMPRESA. */
	private static final String PROC_OBTER_CHAVE_ACESSO_ATIVA_DOCUMENTO_EMPRESA = "suporteautenticacao.pSelChaveAcssoUsuar05";

	/** Atributo PROC_OBTER_CHAVE_ACESSO_ATIVA_DOCUMENTO_NAO_EMPRESA. */
	private static final String PROC_OBTER_CHAVE_ACESSO_ATIVA_DOCUMENTO_NAO_EMPRESA = "suporteautenticacao.pSelChaveAcssoUsuar06";

	/** Atributo PROC_GRAVAR_CHAVE_ACESSO_USUARIO. */
	private static final String PROC_GRAVAR_CHAVE_ACESSO_USUARIO = "suporteautenticacao.pInsChaveAcessoUsuarioCtdia01";

	/** Atributo PROC_GERAR_LOGIN_CHAVE_ACESSO_USUARIO. */
	private static final String PROC_GERAR_LOGIN_CHAVE_ACESSO_USUARIO = "suporteautenticacao.pSelNovoLogin01";

	/** Atributo PROC_LISTAR_CHAVE_ACESSO_USUARIO_SENHA. */
	private static final String PROC_LISTAR_CHAVE_ACESSO_USUARIO_SENHA = "suporteautenticacao.pSelChaveAcssoUsuarByDocto01";

	/** Atributo PROC_ATUALIZAR_TENTATIVAS_ACESSO. */
	private static final String PROC_ATUALIZAR_TENTATIVAS_ACESSO = "suporteautenticacao.pUpdTentativaAcessoInvalida01";

	/** Atributo PROC_ATUALIZAR_ULTIMO_ACESSO. */
	private static final String PROC_ATUALIZAR_ULTIMO_ACESSO = "suporteautenticacao.pUpdUltimoAcessoChaveCliente";

	/** Atributo PROC_ATUALIZAR_CHAVE_ACESSO_USUARIO. */
	private static final String PROC_ATUALIZAR_CHAVE_ACESSO_USUARIO = "suporteautenticacao.pMltAlterarChaveAcessoUsuarios01";

	/** Atributo PROC_ATUALIZAR_SENHA_USUARIO. */
	private static final String PROC_ATUALIZAR_SENHA_USUARIO = "suporteautenticacao.pUpdAtualizaSenhaChaveAcesso01";

	/** Atributo PROC_REVOGAR_CHAVE_ACESSO. */
	private static final String PROC_REVOGAR_CHAVE_ACESSO = "suporteautenticacao.pUpdRevogaChaveAcesso01";
	
	/** Atributo PROC_VERIFICAR_CHAVE_ACESSO_EXISTE_DOCUMENTO. */
	private static final String PROC_VERIFICAR_CHAVE_ACESSO_EXISTE_DOCUMENTO = "suporteautenticacao.pSelChaveAcssoUsuar07";

	/*
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.suporteautenticacao.IChaveAcessoDAO #
	 * obterChaveAcesso(java.lang.String)
	 */
	@Override
	public ChaveAcessoUsuario obterChaveAcesso(String login) {
		// Stays null when the procedure returns no row, so callers of this overload must check for
		// null rather than expect an exception.
		ChaveAcessoUsuario chaveAcesso = null;

		// The login goes in as cUsuarManut, the same column name read back into the bean's login
		// further down.
		SqlParameterSource entrada = new MapSqlParameterSource().addValue("cUsuarManut", login);
		// obterResultado turns the procedure output into a list of column-name-to-value maps, and
		// every lookup below reads from that list.
		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure(PROC_OBTER_CHAVE_ACESSO_POR_LOGIN).execute(entrada));

		if (!linhas.isEmpty()) {
			// Only the first row is used; any further rows the procedure returns are ignored.
			Map<String, Object> linha = linhas.get(0);

			chaveAcesso = new ChaveAcessoUsuario();

			Usuario usuario = new Usuario();
			// Unlike most numeric columns, which are cast to BigDecimal, this one must come back
			// as Integer; any other numeric type throws ClassCastException here.
			usuario.setNumero((Integer) linha.get("nUsuarWebCtdia"));
			usuario.setSituacao(StatusSituacaoUsuario.getStatusSituacaoUsuario((String) linha.get("cIndcdSitUsuar")));
			usuario.setTipoUsuario(StatusTipoUsuario.getStatusSituacaoUsuario((String) linha.get("cIndcdTpoUsuarCtdia")));
			usuario.setPossuiDispositivoSeguranca((Boolean) linha.get("cIndcdPssuiDspvoSegrc"));
			chaveAcesso.setUsuario(usuario);

			// intValue drops any fractional part, and a null column throws NullPointerException
			// before the bean is returned; the same holds for every BigDecimal column read this
			// way.
			chaveAcesso.setNumero(((BigDecimal) linha.get("nChaveAcssoCli")).intValue());
			// The numeric situation code is turned into a StatusSituacaoChaveAcesso through the
			// enum's lookup method, and the type code on the next line goes through
			// StatusTipoChaveAcesso the same way.
			chaveAcesso.setSituacao(StatusSituacaoChaveAcesso.getStatusSituacaoChaveAcesso(((BigDecimal) linha.get("cIndcdSitChaveAcsso")).intValue()));
			chaveAcesso.setTipo(StatusTipoChaveAcesso.getStatusTipoChaveAcesso(((BigDecimal) linha.get("cIndcdTpoAcssoCli")).intValue()));
			chaveAcesso.setDataInclusao((Date) linha.get("hInclChaveAcssoCli"));
			chaveAcesso.setDataExclusao((Date) linha.get("hExclChaveAcssoCli"));
			chaveAcesso.setDataUltimoAcesso((Date) linha.get("hUltAcssoCli"));
			chaveAcesso.setQtdTentativasAcesso(((BigDecimal) linha.get("qTentvSenhaInvld")).intValue());
			chaveAcesso.setNome((String) linha.get("iChaveAcssoCli"));
			chaveAcesso.setSituacao(StatusSituacaoChaveAcesso.getStatusSituacaoChaveAcesso(((BigDecimal) linha.get("cIndcdSitChaveAcsso"))
				.intValue()));

			Documento documento = new Documento();
			documento.setNomeAlternativo((String) linha.get("iDoctoAltrnUsuar"));
			documento.setNumero((String) linha.get("cDoctoPssoa"));
			// The document type comes back as a numeric code and is turned into a TipoDocumento
			// through its lookup method.
			documento.setTipoDocumento(TipoDocumento.getTipoDocumento(((BigDecimal) linha.get("nTpoDoctoIdtfdUsuar")).intValue()));

			chaveAcesso.setDocumento(documento);

			// Any non-zero flag becomes true, so 1 gives true and 0 gives false.
			chaveAcesso.setAutorizaRecebimentoEmail(((BigDecimal) linha.get("cIndcdAutrzRecebEmail")).intValue() != 0);

			chaveAcesso.setEmail((String) linha.get("eEmailUsuar"));
			// The login is trimmed, so a padded value such as "abc   " is stored as "abc"; the
			// other overloads cast this column without trimming, and here a null column throws
			// NullPointerException from toString.
			chaveAcesso.setLogin(linha.get("cUsuarManut").toString().trim());
			// The password column is copied into the bean exactly as the procedure returns it.
			chaveAcesso.setSenha((String) linha.get("wSenhaAcssoUsuarWebCtdia"));
		}

		return chaveAcesso;
	}

	/*
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.suporteautenticacao.IChaveAcessoDAO #
	 * obterChaveAcesso (br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcesso)
	 */
	@Override
	public ChaveAcesso obterChaveAcesso(ChaveAcesso pChaveAcesso) {
		// Declared as ChaveAcessoUsuario so that subclass setters are available, but returned
		// through the ChaveAcesso type; it stays null when no row matches.
		ChaveAcessoUsuario chaveAcesso = null;

		// Only the key's numero is read from the argument; no other field of pChaveAcesso is used.
		SqlParameterSource entrada = new MapSqlParameterSource().addValue("nChaveAcssoCli", pChaveAcesso.getNumero());
		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure(PROC_OBTER_CHAVE_ACESSO_POR_CHAVE).execute(entrada));

		if (!linhas.isEmpty()) {
			Map<String, Object> linha = linhas.get(0);

			chaveAcesso = new ChaveAcessoUsuario();
			Usuario usuario = new Usuario();
			usuario.setNumero((Integer) linha.get("nUsuarWebCtdia"));
			usuario.setSituacao(StatusSituacaoUsuario.getStatusSituacaoUsuario((String) linha.get("cIndcdSitUsuar")));
			usuario.setTipoUsuario(StatusTipoUsuario.getStatusSituacaoUsuario((String) linha.get("cIndcdTpoUsuarCtdia")));
			usuario.setPossuiDispositivoSeguranca((Boolean) linha.get("cIndcdPssuiDspvoSegrc"));

			chaveAcesso.setUsuario(usuario);
			chaveAcesso.setNumero(((BigDecimal) linha.get("nChaveAcssoCli")).intValue());
			chaveAcesso.setSituacao(StatusSituacaoChaveAcesso.getStatusSituacaoChaveAcesso(((BigDecimal) linha.get("cIndcdSitChaveAcsso")).intValue()));
			chaveAcesso.setTipo(StatusTipoChaveAcesso.getStatusTipoChaveAcesso(((BigDecimal) linha.get("cIndcdTpoAcssoCli")).intValue()));
			chaveAcesso.setDataInclusao((Date) linha.get("hInclChaveAcssoCli"));
			chaveAcesso.setDataExclusao((Date) linha.get("hExclChaveAcssoCli"));
			// Only this overload fills DataUltimaAtualizacao, taking it from
			// hUltTrocaSenhaChaveAcsso.
			chaveAcesso.setDataUltimaAtualizacao((Date) linha.get("hUltTrocaSenhaChaveAcsso"));
			chaveAcesso.setDataUltimoAcesso((Date) linha.get("hUltAcssoCli"));
			chaveAcesso.setQtdTentativasAcesso(((BigDecimal) linha.get("qTentvSenhaInvld")).intValue());
			chaveAcesso.setNome((String) linha.get("iChaveAcssoCli"));

			// The document is built only when cCpfCli is present; otherwise the bean's documento
			// is left as the bean itself leaves it.
			BigDecimal numero = (BigDecimal) linha.get("cCpfCli");
			if (numero != null) {
				
				// When cCpfCli is present, cCtrlCpfCli must be too, or the concatenation below
				// throws NullPointerException.
				BigDecimal controle = (BigDecimal) linha.get("cCtrlCpfCli");				
				Documento documento = new Documento();
				// This overload always marks the document as CPF instead of reading a
				// document-type column.
				documento.setTipoDocumento(TipoDocumento.CPF);
				// Both parts are printed as plain digits and joined with no padding, so a number
				// of 123456789 with control 1 gives "1234567891", and a number of 1234567 with
				// control 89 gives "123456789".
				documento.setNumero(numero.toEngineeringString() + controle.toEngineeringString());
				chaveAcesso.setDocumento(documento);
			}
			
			chaveAcesso.setAutorizaRecebimentoEmail(((BigDecimal) linha.get("cIndcdAutrzRecebEmail")).intValue() != 0);

			chaveAcesso.setEmail((String) linha.get("eEmailUsuar"));
			// The login is taken as returned, without the trim applied by the login-based
			// overload.
			chaveAcesso.setLogin((String) linha.get("cUsuarManut"));
			chaveAcesso.setSenha((String) linha.get("wSenhaAcssoUsuarWebCtdia"));
		}

		return chaveAcesso;
	}

	
	/*
	 * (non-Javadoc)
	 * 
	 * @see br.com.elnoza.web.custodia.service.data.dao.suporteautenticacao.IChaveAcessoDAO
	 * #obterChaveAcesso(br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario)
	 */
	@SuppressWarnings("boxing")
	@Override
	public ChaveAcesso obterChaveAcesso(Usuario pUsuario) {
		// Stays null when the user has no key row, and only the first row is used.
		ChaveAcessoUsuario chaveAcesso = null;

		// The lookup is driven only by the user's numero.
		SqlParameterSource entrada = new MapSqlParameterSource().addValue("nUsuarWebCtdia", pUsuario.getNumero());
		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure(PROC_OBTER_CHAVE_ACESSO_POR_USUARIO).execute(entrada));

		if (!linhas.isEmpty()) {
			Map<String, Object> linha = linhas.get(0);

			chaveAcesso = new ChaveAcessoUsuario();
			chaveAcesso.setNumero(((BigDecimal) linha.get("nChaveAcssoCli")).intValue());
			chaveAcesso.setSituacao(StatusSituacaoChaveAcesso.getStatusSituacaoChaveAcesso(((BigDecimal) linha.get("cIndcdSitChaveAcsso")).intValue()));
			chaveAcesso.setTipo(StatusTipoChaveAcesso.getStatusTipoChaveAcesso(((BigDecimal) linha.get("cIndcdTpoAcssoCli")).intValue()));
			chaveAcesso.setDataInclusao((Date) linha.get("hInclChaveAcssoCli"));
			chaveAcesso.setDataExclusao((Date) linha.get("hExclChaveAcssoCli"));
			chaveAcesso.setDataUltimoAcesso((Date) linha.get("hUltAcssoCli"));
			chaveAcesso.setQtdTentativasAcesso(((BigDecimal) linha.get("qTentvSenhaInvld")).intValue());
			chaveAcesso.setNome((String) linha.get("iChaveAcssoCli"));
			
			// This count column arrives as Short, not BigDecimal, and may be null.
			Short quantidadeAcessos = (Short)linha.get("qAcssoChaveCliWebCtdia");
			
			// The count is copied only when present, converted through its text, so a Short of 5
			// becomes Integer 5; when null the bean keeps its own default.
			if(quantidadeAcessos != null)
				chaveAcesso.setQuantidadeAcesso(Integer.valueOf(quantidadeAcessos.toString()));
			
			chaveAcesso.setAutorizaRecebimentoEmail(((BigDecimal) linha.get("cIndcdAutrzRecebEmail")).intValue() != 0);

			chaveAcesso.setEmail((String) linha.get("eEmailUsuar"));

			// The document is always built here, so a null nTpoDoctoIdtfdUsuar throws
			// NullPointerException at the intValue call.
			Documento documento = new Documento();
			documento.setNumero((String) linha.get("cDoctoPssoa"));
			documento.setTipoDocumento(TipoDocumento.getTipoDocumento(((BigDecimal) linha.get("nTpoDoctoIdtfdUsuar")).intValue()));
			documento.setNomeAlternativo((String) linha.get("iDoctoAltrnUsuar"));

			chaveAcesso.setDocumento(documento);

			// This overload sets neither usuario nor senha, so callers receive those as the bean
			// leaves them.
			chaveAcesso.setLogin((String) linha.get("cUsuarManut"));
		}

		return chaveAcesso;
	}

	/*
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.suporteautenticacao.IChaveAcessoDAO #
	 * obterChaveAcesso(java.lang.String,
	 * br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Documento)
	 */
	@Override
	public ChaveAcesso obterChaveAcesso(String email, Documento documento) {

		// The document's tipo must be non-null, because its code is read while the parameters are
		// built.
		SqlParameterSource entrada = new MapSqlParameterSource().addValue("nTpoDoctoIdtfdUsuar",
			documento.getTipoDocumento().getCodigo()).addValue("cDoctoPssoa", documento.getNumero()).addValue(
			"cEmail", email);
		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure(
			PROC_OBTER_CHAVE_ACESSO_POR_DOCUMENTO_EMAIL).execute(entrada));

		// Unlike the other single-key lookups, this one throws instead of returning null when
		// nothing matches.
		if (linhas.isEmpty()) {
			throw new SuporteAutenticacaoServiceException("Não encontrado chave de acesso com os parâmetros passados");
		}

		// Only the first matching row becomes the result.
		Map<String, Object> linha = linhas.get(0);

		ChaveAcessoUsuario chaveAcesso = new ChaveAcessoUsuario();
		chaveAcesso.setNumero(((BigDecimal) linha.get("nChaveAcssoCli")).intValue());

		Documento documentoBase = new Documento();
		documentoBase.setNomeAlternativo((String) linha.get("iDoctoAltrnUsuar"));
		documentoBase.setTipoDocumento(TipoDocumento.getTipoDocumento(((BigDecimal) linha
			.get("nTpoDoctoIdtfdUsuar")).intValue()));
		documentoBase.setNumero((String) linha.get("cDoctoPssoa"));
		chaveAcesso.setDocumento(documento);

		// The login is read without trimming.
		chaveAcesso.setLogin((String) linha.get("cUsuarManut"));
		chaveAcesso.setSituacao(StatusSituacaoChaveAcesso.getStatusSituacaoChaveAcesso(((BigDecimal) linha
			.get("cIndcdSitChaveAcsso")).intValue()));
		chaveAcesso.setTipo(StatusTipoChaveAcesso.getStatusTipoChaveAcesso(((BigDecimal) linha
			.get("cIndcdTpoAcssoCli")).intValue()));
		chaveAcesso.setDataInclusao((Date) linha.get("hInclChaveAcssoCli"));
		chaveAcesso.setDataUltimoAcesso((Date) linha.get("hUltAcssoCli"));
		chaveAcesso.setDataExclusao((Date) linha.get("hExclChaveAcssoCli"));
		chaveAcesso.setDataUltimoAcesso((Date) linha.get("hUltAcssoCli"));
		chaveAcesso.setQtdTentativasAcesso(((BigDecimal) linha.get("qTentvSenhaInvld")).intValue());
		// Fields such as usuario, senha and DataUltimaAtualizacao are not set by this lookup.
		chaveAcesso.setNome((String) linha.get("iChaveAcssoCli"));
		chaveAcesso.setAutorizaRecebimentoEmail(((BigDecimal) linha.get("cIndcdAutrzRecebEmail")).intValue() != 0);
		chaveAcesso.setEmail((String) linha.get("eEmailUsuar"));

		return chaveAcesso;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * br.com.elnoza.web.custodia.service.data.dao.suporteautenticacao.IChaveAcessoDAO#obterChaveAcessoAtiva
	 * (br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Documento,
	 * br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa)
	 */
	@Override
	public ChaveAcesso obterChaveAcessoAtiva(Documento documento, Empresa empresa) {
		// Stays null when the procedure returns no row for this document and company.
		ChaveAcessoUsuario chaveAcesso = null;

		// The company code goes in as cEmprAcesso, while listarChavesAcesso sends its company code
		// as cEmpresa to a different procedure.
		SqlParameterSource entrada = new MapSqlParameterSource().addValue("nTpoDoctoIdtfdUsuar",
			documento.getTipoDocumento().getCodigo()).addValue("cDoctoPssoa", documento.getNumero()).addValue(
			"cEmprAcesso", empresa.getCodigo());

		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure(
			PROC_OBTER_CHAVE_ACESSO_ATIVA_DOCUMENTO_EMPRESA).execute(entrada));

		// Only the first row is mapped; the fields filled match those of the document-and-email
		// lookup.
		if (!linhas.isEmpty()) {
			Map<String, Object> linha = linhas.get(0);

			chaveAcesso = new ChaveAcessoUsuario();
			chaveAcesso.setNumero(((BigDecimal) linha.get("nChaveAcssoCli")).intValue());

			Documento documentoBase = new Documento();
			documentoBase.setNomeAlternativo((String) linha.get("iDoctoAltrnUsuar"));
			documentoBase.setTipoDocumento(TipoDocumento.getTipoDocumento(((BigDecimal) linha
				.get("nTpoDoctoIdtfdUsuar")).intValue()));
			documentoBase.setNumero((String) linha.get("cDoctoPssoa"));
			chaveAcesso.setDocumento(documento);

			chaveAcesso.setLogin((String) linha.get("cUsuarManut"));
			chaveAcesso.setSituacao(StatusSituacaoChaveAcesso.getStatusSituacaoChaveAcesso(((BigDecimal) linha
				.get("cIndcdSitChaveAcsso")).intValue()));
			chaveAcesso.setTipo(StatusTipoChaveAcesso.getStatusTipoChaveAcesso(((BigDecimal) linha
				.get("cIndcdTpoAcssoCli")).intValue()));
			chaveAcesso.setDataInclusao((Date) linha.get("hInclChaveAcssoCli"));
			chaveAcesso.setDataUltimoAcesso((Date) linha.get("hUltAcssoCli"));
			chaveAcesso.setDataExclusao((Date) linha.get("hExclChaveAcssoCli"));
			chaveAcesso.setDataUltimoAcesso((Date) linha.get("hUltAcssoCli"));
			chaveAcesso.setQtdTentativasAcesso(((BigDecimal) linha.get("qTentvSenhaInvld")).intValue());
			chaveAcesso.setNome((String) linha.get("iChaveAcssoCli"));
			chaveAcesso.setAutorizaRecebimentoEmail(((BigDecimal) linha.get("cIndcdAutrzRecebEmail")).intValue() != 0);
			chaveAcesso.setEmail((String) linha.get("eEmailUsuar"));
		}

		return chaveAcesso;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * br.com.elnoza.web.custodia.service.data.dao.suporteautenticacao.IChaveAcessoDAO#gerarLoginChaveAcesso
	 * (java.lang.String)
	 */
	@Override
	public ChaveAcessoUsuario gerarLoginChaveAcesso(String nomeUsuario) {
		// Stays null when the procedure returns no row.
		ChaveAcessoUsuario chaveAcesso = null;

		// The user name goes in as iUsuarLogin, and the procedure's RETORNO column is read back as
		// the generated login.
		SqlParameterSource entrada = new MapSqlParameterSource().addValue("iUsuarLogin", nomeUsuario);
		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure(
			PROC_GERAR_LOGIN_CHAVE_ACESSO_USUARIO).execute(entrada));

		if (!linhas.isEmpty()) {
			Map<String, Object> linha = linhas.get(0);

			chaveAcesso = new ChaveAcessoUsuario();
			// The returned bean carries only the login; every other field is left as the bean
			// leaves it.
			chaveAcesso.setLogin((String) linha.get("RETORNO"));
		}

		return chaveAcesso;
	}

	/**
	 * Gerar login senhas.
	 * 
	 * @return login senhas
	 */
	@Override
	public String gerarLoginSenhas() {
		// Runs the same login-generation procedure as gerarLoginChaveAcesso but returns the
		// RETORNO text directly, or null when no row comes back.
		String loginSenhas = null;

		// The null is added explicitly, so iUsuarLogin is present as a null input rather than left
		// out of the parameter source.
		SqlParameterSource entrada = new MapSqlParameterSource().addValue("iUsuarLogin", null);
		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure(
			PROC_GERAR_LOGIN_CHAVE_ACESSO_USUARIO).execute(entrada));

		if (!linhas.isEmpty()) {
			Map<String, Object> linha = linhas.get(0);

			loginSenhas = (String) linha.get("RETORNO");
		}

		return loginSenhas;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * br.com.elnoza.web.custodia.service.data.dao.suporteautenticacao.IChaveAcessoDAO#gravarChaveAcessoUsuario
	 * (br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcessoUsuario)
	 */
	@Override
	public void gravarChaveAcessoUsuario(ChaveAcessoUsuario chaveAcesso) {
		// A mutable MapSqlParameterSource is used because the iDocT value is chosen by a branch
		// before the call.
		MapSqlParameterSource entrada = new MapSqlParameterSource();

		entrada.addValue("iUsuarCust", chaveAcesso.getNome());
		entrada.addValue("iUsuarLogin", chaveAcesso.getLogin());
		// getDocumento and its tipo must be non-null, since both are dereferenced for several
		// parameters.
		entrada.addValue("nSeqDocT", chaveAcesso.getDocumento().getTipoDocumento().getCodigo());

		// A document of type OUTRO sends its free-text nomeAlternativo as iDocT; every other type
		// sends the enum's description instead.
		if (chaveAcesso.getDocumento().getTipoDocumento() == TipoDocumento.OUTRO) {
			entrada.addValue("iDocT", chaveAcesso.getDocumento().getNomeAlternativo());
		} else {
			entrada.addValue("iDocT", chaveAcesso.getDocumento().getTipoDocumento().getDescricao());
		}

		entrada.addValue("cDocT", chaveAcesso.getDocumento().getNumero());
		entrada.addValue("wSenhaAcssoUsuar", chaveAcesso.getSenha());
		entrada.addValue("eEmailUsuarNe", chaveAcesso.getEmail());
		// The flag goes in as a boolean, while the read methods receive it back as a numeric
		// column.
		entrada.addValue("cIndcdAutrzRecebEmail", chaveAcesso.isAutorizaRecebimentoEmail());
		// The security-device indicator is always sent as 0 when a key is recorded.
		entrada.addValue("cIndcdPssuiDspvoSegrc", 0);

		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure(
			PROC_GRAVAR_CHAVE_ACESSO_USUARIO).execute(entrada));

		// With no result row the method returns normally, the same as a success code.
		if (!linhas.isEmpty()) {
			Map<String, Object> linha = linhas.get(0);

			// RETORNO must be present, because its Integer is unboxed in the comparisons below.
			Integer resultado = (Integer) linha.get("RETORNO");
			String mensagem = (String) linha.get("MSG");

			// A code of -1 becomes ChaveAcessoLoginDuplicadoException, a code of -2 or lower
			// becomes SuporteAutenticacaoServiceException, and 0 or higher returns normally; both
			// exceptions carry the procedure's MSG text.
			if (resultado == -1) {
				throw new ChaveAcessoLoginDuplicadoException(mensagem);
			} else if (resultado < -1) {
				throw new SuporteAutenticacaoServiceException(mensagem);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * br.com.elnoza.web.custodia.service.data.dao.suporteautenticacao.IChaveAcessoDAO#atualizaTentativaAcesso
	 * (br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcesso, boolean)
	 */
	@Override
	public void atualizaTentativaAcesso(ChaveAcesso chave, boolean errorOrSuccess) {
		// errorOrSuccess true is sent as tpAcao 0 and false as tpAcao 1, and only the key's numero
		// identifies the record.
		SqlParameterSource entrada = new MapSqlParameterSource().addValue("nChaveAcssoCli",
			chave.getNumero()).addValue("tpAcao", errorOrSuccess ? 0 : 1);
		// The procedure output is discarded, so nothing here reports whether a record was changed.
		super.criarChamadaProcedure(PROC_ATUALIZAR_TENTATIVAS_ACESSO).execute(entrada);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * br.com.elnoza.web.custodia.service.data.dao.suporteautenticacao.IChaveAcessoDAO#listarChavesAcessoUsuarioSenha
	 * (br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Documento)
	 */
	@Override
	public List<ChaveAcessoUsuario> listarChavesAcessoUsuarioSenha(Documento documento) {
		// The list is created up front, so a document with no keys gives an empty list, never
		// null.
		ChaveAcessoUsuario chaveAcesso;
		List<ChaveAcessoUsuario> listaChaveAcesso = new ArrayList<ChaveAcessoUsuario>();

		SqlParameterSource entrada = new MapSqlParameterSource().addValue("nTpoDoctoIdtfdUsuar",
			documento.getTipoDocumento().getCodigo()).addValue("cDoctoPssoa", documento.getNumero());
		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure(
			PROC_LISTAR_CHAVE_ACESSO_USUARIO_SENHA).execute(entrada));

		// One new bean per row is added in the order the procedure returns the rows.
		for (Map<String, Object> linha : linhas) {

			chaveAcesso = new ChaveAcessoUsuario();
			chaveAcesso.setNumero(((BigDecimal) linha.get("nChaveAcssoCli")).intValue());

			Documento documentoBase = new Documento();
			documentoBase.setNomeAlternativo((String) linha.get("iDoctoAltrnUsuar"));
			documentoBase.setTipoDocumento(TipoDocumento.getTipoDocumento(((BigDecimal) linha
				.get("nTpoDoctoIdtfdUsuar")).intValue()));
			documentoBase.setNumero((String) linha.get("cDoctoPssoa"));
			chaveAcesso.setDocumento(documento);

			chaveAcesso.setLogin((String) linha.get("cUsuarManut"));
			chaveAcesso.setSituacao(StatusSituacaoChaveAcesso.getStatusSituacaoChaveAcesso(((BigDecimal) linha
				.get("cIndcdSitChaveAcsso")).intValue()));
			chaveAcesso.setTipo(StatusTipoChaveAcesso.getStatusTipoChaveAcesso(((BigDecimal) linha
				.get("cIndcdTpoAcssoCli")).intValue()));
			chaveAcesso.setDataInclusao((Date) linha.get("hInclChaveAcssoCli"));
			chaveAcesso.setDataUltimoAcesso((Date) linha.get("hUltAcssoCli"));
			chaveAcesso.setDataExclusao((Date) linha.get("hExclChaveAcssoCli"));
			chaveAcesso.setDataUltimoAcesso((Date) linha.get("hUltAcssoCli"));
			// Each bean gets the same fields as the single-row document lookups, but no usuario or
			// senha.
			chaveAcesso.setQtdTentativasAcesso(((BigDecimal) linha.get("qTentvSenhaInvld")).intValue());
			chaveAcesso.setNome((String) linha.get("iChaveAcssoCli"));
			chaveAcesso.setAutorizaRecebimentoEmail(((BigDecimal) linha.get("cIndcdAutrzRecebEmail")).intValue() != 0);
			chaveAcesso.setEmail((String) linha.get("eEmailUsuar"));
			listaChaveAcesso.add(chaveAcesso);
		}

		return listaChaveAcesso;

	}

	/*
	 * (non-Javadoc)
	 * @see
	 * br.com.elnoza.web.custodia.service.data.dao.suporteautenticacao.IChaveAcessoDAO#atualizarUltimoAcesso
	 * (br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcesso)
	 */
	@Override
	public void atualizarUltimoAcesso(ChaveAcesso chaveAcesso) {
		// Only the key's numero is sent; no date is passed from this method.
		SqlParameterSource entrada = new MapSqlParameterSource().addValue("nChaveAcssoCli",
			chaveAcesso.getNumero());
		super.criarChamadaProcedure(PROC_ATUALIZAR_ULTIMO_ACESSO).execute(entrada);

	}

	/*
	 * (non-Javadoc)
	 * @see
	 * br.com.elnoza.web.custodia.service.data.dao.suporteautenticacao.IChaveAcessoDAO#alterarChaveAcesso
	 * (br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcesso,
	 * java.util.List)
	 */
	@Override
	public void alterarChaveAcesso(ChaveAcesso chaveAcesso, List<Usuario> listaUsuario) {
		// Builds an XML text listing each user's numero; users 7 and 9 give
		// "<MapaUsuarios>\n<usuario id=\"7\"/>\n<usuario id=\"9\"/>\n</MapaUsuarios>", and an
		// empty list gives just the opening and closing tags.
		StringBuilder mapa = new StringBuilder();
		mapa.append("<MapaUsuarios>\n");
		for (Usuario usuario : listaUsuario) {
			mapa.append("<usuario id=\"" + usuario.getNumero() + "\"/>\n");
		}
		mapa.append("</MapaUsuarios>");

		// The XML goes in as a single string parameter, mapaUsuarios, together with the key's
		// numero.
		SqlParameterSource entrada = new MapSqlParameterSource().addValue("nChaveAcssoCli",
			chaveAcesso.getNumero()).addValue("mapaUsuarios", mapa.toString());
		// The procedure output is discarded.
		super.criarChamadaProcedure(PROC_ATUALIZAR_CHAVE_ACESSO_USUARIO).execute(entrada);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * br.com.elnoza.web.custodia.service.data.dao.suporteautenticacao.IChaveAcessoDAO#atualizarSenhaAcesso
	 * (br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcessoUsuario)
	 */
	@Override
	public void atualizarSenhaAcesso(ChaveAcessoUsuario chaveAcessoUsuario) {
		// Whatever senha the bean holds is sent unchanged; this method does not transform it.
		SqlParameterSource entrada = new MapSqlParameterSource().addValue("nChaveAcssoCli",
			chaveAcessoUsuario.getNumero()).addValue("wSenhaAcssoUsuar", chaveAcessoUsuario.getSenha());
		super.criarChamadaProcedure(PROC_ATUALIZAR_SENHA_USUARIO).execute(entrada);
	}

	/*
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.suporteautenticacao.IChaveAcessoDAO
	 * #revogarChaveAcesso (br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcesso)
	 */
	@Override
	public void revogarChaveAcesso(ChaveAcesso pChaveAcesso) {
		SqlParameterSource entrada = new MapSqlParameterSource().addValue("nChaveAcssoCli",
			pChaveAcesso.getNumero());
		// Only the key's numero is sent, and the output is discarded.
		super.criarChamadaProcedure(PROC_REVOGAR_CHAVE_ACESSO).execute(entrada);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * br.com.elnoza.web.custodia.service.data.dao.suporteautenticacao.IChaveAcessoDAO#listarChavesAcesso
	 * (br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Documento,
	 * br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa)
	 */
	@Override
	public List<ChaveAcessoUsuario> listarChavesAcesso(Documento documento, Empresa empresa) {
		// Returns an empty list, never null, when no rows match.
		ChaveAcessoUsuario chaveAcesso;
		List<ChaveAcessoUsuario> listaChaveAcesso = new ArrayList<ChaveAcessoUsuario>();

		SqlParameterSource entrada = new MapSqlParameterSource().addValue("nTpoDoctoIdtfdUsuar",
			documento.getTipoDocumento().getCodigo()).addValue("cDoctoPssoa", documento.getNumero()).addValue(
			"cEmpresa", empresa.getCodigo());

		// Uses a different procedure from obterChaveAcessoAtiva, and the company code goes in as
		// cEmpresa.
		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure(
			PROC_OBTER_CHAVE_ACESSO_ATIVA_DOCUMENTO_NAO_EMPRESA).execute(entrada));

		for (Map<String, Object> linha : linhas) {

			chaveAcesso = new ChaveAcessoUsuario();
			chaveAcesso.setNumero(((BigDecimal) linha.get("nChaveAcssoCli")).intValue());

			Documento documentoBase = new Documento();
			documentoBase.setNomeAlternativo((String) linha.get("iDoctoAltrnUsuar"));
			documentoBase.setTipoDocumento(TipoDocumento.getTipoDocumento(((BigDecimal) linha
				.get("nTpoDoctoIdtfdUsuar")).intValue()));
			documentoBase.setNumero((String) linha.get("cDoctoPssoa"));
			chaveAcesso.setDocumento(documento);

			chaveAcesso.setLogin((String) linha.get("cUsuarManut"));
			// These beans get only numero, login, situation, name, e-mail flag and e-mail; tipo,
			// dates and attempt count are not set.
			chaveAcesso.setSituacao(StatusSituacaoChaveAcesso.getStatusSituacaoChaveAcesso(((BigDecimal) linha
				.get("cIndcdSitChaveAcsso")).intValue()));
			chaveAcesso.setNome((String) linha.get("iChaveAcssoCli"));
			chaveAcesso.setAutorizaRecebimentoEmail(((BigDecimal) linha.get("cIndcdAutrzRecebEmail")).intValue() != 0);
			chaveAcesso.setEmail((String) linha.get("eEmailUsuar"));
			listaChaveAcesso.add(chaveAcesso);
		}

		return listaChaveAcesso;
	}
	
	/*
	 * (non-Javadoc)
	 * @see
	 * br.com.elnoza.web.custodia.service.data.dao.suporteautenticacao.IChaveAcessoDAO#verificarChaveAcessoExiste
	 * (br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Documento)
	 */
	@SuppressWarnings("boxing")
	@Override
	public Boolean verificarChaveAcessoExiste(Documento documento) {

		// Starts as false, so a procedure that returns no rows yields false.
		Boolean retorno = false;
		SqlParameterSource entrada = new MapSqlParameterSource().addValue("nTpoDoctoIdtfdUsuar",
				documento.getTipoDocumento().getCodigo()).addValue("cDoctoPssoa", documento.getNumero());
		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure(
				PROC_VERIFICAR_CHAVE_ACESSO_EXISTE_DOCUMENTO).execute(entrada));

		// Each row overwrites the result, so with several rows only the last one decides.
		for (Map<String, Object> linha : linhas) {
			
			// RETORNO must be an Integer; a value of 2 gives true, while 0 or a negative value
			// gives false.
			retorno = ((Integer)linha.get("RETORNO")).intValue() > 0; 
		}

		return retorno;
	}

}
