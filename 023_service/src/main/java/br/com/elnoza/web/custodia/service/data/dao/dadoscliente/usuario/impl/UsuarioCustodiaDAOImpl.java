/*
 * Reads and writes custody web users through named stored procedures. Each procedure's rows
 * (column-name maps from obterResultado) become Usuario graphs with their Empresa, Perfil list,
 * ModuloComplementarUsuario list and ChaveAcesso. Lookups that can return several rows per user
 * merge them by user number: the user is created on its first row and each row adds one profile.
 * Single-user lookups read only the first row. The write methods encode module, profile and user
 * lists as small XML strings, turn Boolean flags into "S"/"N" or 1/0, and raise
 * DadosClienteServiceException from a RETORNO column in the first result row. The class holds no
 * mutable fields of its own, and each method builds its own parameter source and objects.
 */
package br.com.elnoza.web.custodia.service.data.dao.dadoscliente.usuario.impl;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Documento;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.StatusSituacaoUsuario;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.StatusTipoUsuario;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoDocumento;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.dadoscliente.exception.DadosClienteServiceException;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.StatusClassificacaoEmpresa;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementarUsuario;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcesso;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcessoICP;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcessoUsuario;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.DispositivoSeguranca;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.StatusTipoChaveAcesso;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.dadoscliente.usuario.IUsuarioCustodiaDAO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

/**
 * Every method calls a procedure through the inherited criarChamadaProcedure and turns its output
 * into a list of column-name maps with obterResultado.
 */
public class UsuarioCustodiaDAOImpl extends SpringJDBCBase implements IUsuarioCustodiaDAO {

	/**
	 * Each constant names the stored procedure one or more methods hand to criarChamadaProcedure,
	 * so changing a value changes which database routine those methods run.
	 */
	private static final String PROC_OBTER_USUARIO = "usuario.pSelDadosUsuario01";

	private static final String PROC_OBTER_USUARIO_CODIGO = "usuario.pSelDadosUsuario03";

	private static final String PROC_LISTAR_USUARIO_PERFIL = "usuario.pSelListaUsuarioPerfil01";

	private static final String PROC_LISTAR_USUARIO_EMPRESA = "usuario.pSelListaUsuarioEmpresa";

	private static final String PROC_LISTAR_USUARIO_FUNDO = "usuario.pSelListaUsuarioFundo01";

	private static final String PROC_LISTAR_USUARIO_FUNDO_02 = "usuario.pSelListaUsuarioFundo02";

	private static final String PROC_LISTAR_USUARIO_CHAVE_ACESSO = "usuario.pSelDadosUsuarioChaveAcesso01";

	private static final String PROC_LISTAR_USUARIO_CHAVE_ACESSO_STATUS = "usuario.pSelDadosUsuarioChaveAcesso02";

	private static final String PROC_INCLUIR_USUARIO = "usuario.pMltCadastraUsuarioEmpresa01";

	private static final String PROC_ALTERAR_USUARIO = "usuario.pMltAlterarUsuarioEmpresa01";

	private static final String PROC_OBTER_LOGIN_USUARIO_SENHAS = "usuario.pSelObterLoginSenhas01";

	private static final String PROC_OBTER_INFO_USUARIO_SENHAS = "usuario.pSelObterUsuarioSenhas01";

	private static final String PROC_OBTER_USUARIO_POR_CHAVE_ACESSO = "usuario.pSelDadosUsuario02";

	private static final String PROC_OBTER_CPF_AUTORIZANTE = "usuario.pSelDadosUsuario04";

	private static final String PROC_LISTAR_USUARIO_EMPRESA_SITUACAO = "usuario.pSelListaUsuarioEmpresaSituacao02";

	private static final String PROC_ALTERAR_STATUS_SITUACAO_USUARIOS = "usuario.pMltAlterarStatusUsuario01";

	private static final String PROC_OBTER_MODULOS_USUARIO_CODIGO = "usuario.pSelModuloHabilitadoUsuario01";

	private static final String PROC_VERIFICAR_USUARIO_ATIVO = "usuario.pVerificarUsuarioAtivo01";

	private static final String PROC_ALTERAR_PARAMETRO_USUARIO = "usuario.pUpdParametrosUsuario01";

	@Override
	public Map<Perfil, List<Usuario>> obterListaUsuario(Fundo fundo) {

		// The TreeMap is keyed by Perfil, so both grouping and key order come from how Perfil
		// compares. The fresh Perfil built for each row finds the existing list whenever it
		// compares equal to a key already present.
		Map<Perfil, List<Usuario>> mapPerfilUsuario = new TreeMap<Perfil, List<Usuario>>();

		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("cFundo", fundo.getIdFundo());
		List<Map<String, Object>> linhas = obterResultado(criarChamadaProcedure(
				PROC_LISTAR_USUARIO_FUNDO).execute(entrada));
		List<Usuario> listaUsuarios;
		List<ModuloComplementarUsuario> listaModuloUsuario;
		Usuario usuario;
		ChaveAcessoUsuario chaveAcesso;
		ModuloComplementarUsuario moduloComplementar;
		Perfil perfil;

		// Every row yields a new Usuario holding exactly one module, so a user returned in several
		// rows under the same profile appears once per row in that profile's list.
		for (Map<String, Object> linha : linhas) {
			perfil = new Perfil();
			perfil.setCodigo((Integer) linha.get("cPrfilAcssoWebCtdia"));
			perfil.setDescricao((String) linha.get("iPrfilAcssoWebCtdia"));

			if (mapPerfilUsuario.containsKey(perfil)) {
				listaUsuarios = mapPerfilUsuario.get(perfil);
			} else {
				listaUsuarios = new ArrayList<Usuario>();
				mapPerfilUsuario.put(perfil, listaUsuarios);
			}

			usuario = new Usuario();
			usuario.setSituacao(StatusSituacaoUsuario
					.getStatusSituacaoUsuario((String) linha
							.get("cIndcdSitUsuar")));

			chaveAcesso = new ChaveAcessoUsuario();
			// The key number arrives as BigDecimal and is narrowed with intValue, which drops any
			// fraction and keeps only the low 32 bits of values beyond the int range.
			chaveAcesso.setNumero(((BigDecimal) linha.get("nChaveAcssoCli"))
					.intValue());
			chaveAcesso.setNome((String) linha.get("iChaveAcssoCli"));
			chaveAcesso.setLogin((String) linha.get("cUsuarManut"));

			usuario.setChaveAcesso(chaveAcesso);

			listaModuloUsuario = new ArrayList<ModuloComplementarUsuario>();
			usuario.setListaModuloComplementarUsuario(listaModuloUsuario);

			moduloComplementar = new ModuloComplementarUsuario();
			moduloComplementar.setGestorAcesso((Boolean) linha
					.get("cIndcdGstorAcsso"));
			moduloComplementar.setNome((String) linha.get("iMduloComplWebCtdia"));
			moduloComplementar.setNumero((Short) linha
					.get("nMduloComplWebCtdia"));

            // Both Boolean flags are copied as returned, so a null column leaves the flag null
            // rather than false.
            moduloComplementar.setAutorizacaoMovimentoAutomatico((Boolean) linha
                    .get("cIndcdAutrzMovtoAutom"));

            moduloComplementar.setTermoAceiteMovimentoAutomatico((Boolean) linha
                    .get("cIndcdAceitTermoAutrzMovto"));

			usuario.getListaModuloComplementarUsuario().add(
					moduloComplementar);

			listaUsuarios.add(usuario);
		}

		return mapPerfilUsuario;
	}

	@Override
	public Map<Perfil, List<Usuario>> obterListaUsuario(Fundo fundo,Empresa pEmpresa) {

		// Uses the same Perfil-keyed grouping as the single-argument overload, so rows whose
		// profiles compare equal share one list.
		Map<Perfil, List<Usuario>> mapPerfilUsuario = new TreeMap<Perfil, List<Usuario>>();

		// A null pEmpresa sends cEmpresaAcesso as null instead of failing, while fundo must be
		// non-null because its id is read directly.
		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("cFundo", fundo.getIdFundo())
				.addValue("cEmpresaAcesso", pEmpresa!=null?pEmpresa.getCodigo():null);
		List<Map<String, Object>> linhas = obterResultado(criarChamadaProcedure(
				PROC_LISTAR_USUARIO_FUNDO_02).execute(entrada));
		List<Usuario> listaUsuarios;
		List<ModuloComplementarUsuario> listaModuloUsuario;
		Usuario usuario;
		ChaveAcessoUsuario chaveAcesso;
		ModuloComplementarUsuario moduloComplementar;
		Perfil perfil;
		Empresa empresa;
		Cnpj cnpj;
		for (Map<String, Object> linha : linhas) {
			perfil = new Perfil();
			perfil.setCodigo((Integer) linha.get("cPrfilAcssoWebCtdia"));
			perfil.setDescricao((String) linha.get("iPrfilAcssoWebCtdia"));

			if (mapPerfilUsuario.containsKey(perfil)) {
				listaUsuarios = mapPerfilUsuario.get(perfil);
			} else {
				listaUsuarios = new ArrayList<Usuario>();
				mapPerfilUsuario.put(perfil, listaUsuarios);
			}

			usuario = new Usuario();
			usuario.setSituacao(StatusSituacaoUsuario
					.getStatusSituacaoUsuario((String) linha.get("cIndcdSitUsuar")));

			chaveAcesso = new ChaveAcessoUsuario();
			chaveAcesso.setNumero(((BigDecimal) linha
					.get("nChaveAcssoCli")).intValue());
			chaveAcesso.setNome((String) linha.get("iChaveAcssoCli"));
			chaveAcesso.setLogin((String) linha.get("cUsuarManut"));

			usuario.setChaveAcesso(chaveAcesso);

			listaModuloUsuario = new ArrayList<ModuloComplementarUsuario>();
			usuario.setListaModuloComplementarUsuario(listaModuloUsuario);

			moduloComplementar = new ModuloComplementarUsuario();
			moduloComplementar.setGestorAcesso((Boolean) linha.get("cIndcdGstorAcsso"));
			moduloComplementar.setNome((String) linha.get("iMduloComplWebCtdia"));
			moduloComplementar.setNumero((Short) linha.get("nMduloComplWebCtdia"));
			moduloComplementar.setAutorizacaoMovimentoAutomatico((Boolean) linha
	                .get("cIndcdAutrzMovtoAutom"));
			moduloComplementar.setTermoAceiteMovimentoAutomatico((Boolean) linha
	                .get("cIndcdAceitTermoAutrzMovto"));

			usuario.getListaModuloComplementarUsuario().add(moduloComplementar);

			listaUsuarios.add(usuario);

			empresa = new Empresa();
			empresa.setCodigo((Integer) linha.get("cEmprWebCtdia"));
			empresa.setRazaoSocial((String) linha.get("iRzScial"));
			// The Cnpj is built from the three numeric columns in the order number, filial,
			// control, which matches the getters getNumero, getFilial and getControle used as
			// parameters in obterUsuarioSenhas.
			cnpj = new Cnpj(((BigDecimal) linha.get("cCpfCnpj")).intValue(),((BigDecimal) linha.get("cFlialCpfCnpj")).intValue(),((BigDecimal) linha.get("cCtrlCpfCnpj")).intValue());
			empresa.setCnpj(cnpj);
			perfil.setEmpresa(empresa);
		}

		return mapPerfilUsuario;
	}
	/**
	 * Loads one user for a module and an optional profile. User, key, company and module fields
	 * come from the first row only, while every row with a profile code adds one Perfil. With no
	 * rows the result is null. Example: rows with profile codes 5, 7 and null give a user whose
	 * perfis hold codes 5 and 7.
	 */
	@Override
	public Usuario obterUsuario(Integer pNumero, ModuloComplementar modulo,
			Perfil perfil) {

		Usuario usuario = null;

		// modulo must be non-null, since its number is read here and again for the module entry. A
		// null perfil sends cPrfilAcssoWebCtdia as null.
		SqlParameterSource entrada = new MapSqlParameterSource().addValue(
				"nUsuarWebCtdia", pNumero)

		.addValue("nMduloComplWebCtdia", modulo.getNumero()).addValue(
				"cPrfilAcssoWebCtdia",
				perfil == null ? null : perfil.getCodigo());

		List<Map<String, Object>> linhas = obterResultado(criarChamadaProcedure(
				PROC_OBTER_USUARIO).execute(entrada));

		for (Map<String, Object> linha : linhas) {
			if (usuario == null) {
				usuario = new Usuario();
				usuario.setNumero((Integer) linha.get("nUsuarWebCtdia"));

				List<ModuloComplementarUsuario> moduloUsuario = new ArrayList<ModuloComplementarUsuario>();
				ModuloComplementarUsuario moduloComplementar = new ModuloComplementarUsuario();
				moduloComplementar.setGestorAcesso((Boolean) linha.get("cIndcdGstorAcsso"));
				// The module number comes from the argument, not from the row, so the returned
				// module always matches the one asked for.
				moduloComplementar.setNumero(modulo.getNumero());
				moduloComplementar.setAutorizacaoMovimentoAutomatico((Boolean) linha
						.get("cIndcdAutrzMovtoAutom"));
				moduloComplementar.setTermoAceiteMovimentoAutomatico((Boolean) linha
						.get("cIndcdAceitTermoAutrzMovto"));
				moduloUsuario.add(moduloComplementar);
				usuario.setListaModuloComplementarUsuario(moduloUsuario);

				usuario.setCodigoUsuarioManutencao((String) linha.get("cUsuarManut"));
				usuario.setCodigoUsuarioSenhas((String) linha.get("cUsuarSenha"));
				usuario.setTipoUsuario(StatusTipoUsuario
						.getStatusSituacaoUsuario((String) linha
								.get("cIndcdTpoUsuarCtdia")));
				usuario.setSituacao(StatusSituacaoUsuario
						.getStatusSituacaoUsuario((String) linha
								.get("cIndcdSitUsuar")));

                //Permissão para transmitir arquivos
                String permissaoTransmissaoArquivo=(String) linha.get("cIndcdTrnsmCriptHablt");
                // Any value other than "N", compared without regard to case, grants the
                // permission. For example, "n" gives false and "S" gives true.
                if(permissaoTransmissaoArquivo.equalsIgnoreCase("N")){
                    usuario.setPermissaoTransferenciaArquivo(false);
                }
                else{
                    usuario.setPermissaoTransferenciaArquivo(true);
                }

				// The key subtype follows the access type column. USUARIO_SENHA builds a
				// ChaveAcessoUsuario and ICP a ChaveAcessoICP, each holding only the key number.
				// Any other type sets no key here.
				switch (StatusTipoChaveAcesso
						.getStatusTipoChaveAcesso(((BigDecimal) linha
								.get("cIndcdTpoAcssoCli")).intValue())) {
				case USUARIO_SENHA:
					ChaveAcesso chaveAcessoUsuario = new ChaveAcessoUsuario();
					chaveAcessoUsuario.setNumero(((BigDecimal) linha
							.get("nChaveAcssoCli")).intValue());
					usuario.setChaveAcesso(chaveAcessoUsuario);
					break;
				case ICP:
					ChaveAcesso chaveAcessoICP = new ChaveAcessoICP();
					chaveAcessoICP.setNumero(((BigDecimal) linha
							.get("nChaveAcssoCli")).intValue());
					usuario.setChaveAcesso(chaveAcessoICP);

					break;
				default:
					break;
				}

				Empresa empresa = new Empresa();
				empresa.setCodigo((Integer) linha.get("cEmprWebCtdia"));
				empresa.setRazaoSocial((String) linha.get("iRzScial"));
				empresa.setIndicadorEmpresaAdministradora((Boolean) linha
						.get("cIndcdEmprAdm"));
				empresa
						.setStatusClassificacaoEmpresa(StatusClassificacaoEmpresa
								.getStatusClassificacaoEmpresa((Integer) linha
										.get("cIndcdClasfEmpr")));
				empresa.setCnpj(new Cnpj(((BigDecimal) linha.get("cCpfCnpj")).intValue(),
						((BigDecimal) linha.get("cFlialCpfCnpj")).intValue(),
						((BigDecimal) linha.get("cCtrlCpfCnpj")).intValue()));

				usuario.setEmpresa(empresa);

				// The profile list starts empty on the first row so the check below can append to
				// it on every row, this one included.
				List<Perfil> listaPerfil = new ArrayList<Perfil>();
				usuario.setPerfis(listaPerfil);
			}

			// Usuário a traz mais de um perfil, que é identificado ao
			// utilizar uma
			// junção

			Integer codigoPerfil = (Integer) linha.get("cPrfilAcssoWebCtdia");

			// A row without a profile code adds nothing, so a user without profiles comes back
			// with an empty list rather than null.
			if (codigoPerfil != null) {
				Perfil perfilTmp = new Perfil();
				perfilTmp.setCodigo(codigoPerfil);
				perfilTmp.setIndicadorAcessoTotalFundo((Boolean) linha
						.get("cIndcdAcssoTotFundo"));
				usuario.getPerfis().add(perfilTmp);
			}
		}
		return usuario;
	}

	/**
	 * Lists the users bound to one access key number, merging rows by user number. The TreeMap
	 * makes the returned list ascend by user number.
	 */
	@Override
	public List<Usuario> obterListaUsuario(ChaveAcesso chaveAcesso) {

		Map<Integer, Usuario> mapUsuario = new TreeMap<Integer, Usuario>();
		List<Usuario> listaUsuarios;

		SqlParameterSource entrada = new MapSqlParameterSource().addValue(
				"nChaveAcssoCli", chaveAcesso.getNumero());
		List<Map<String, Object>> resultado = obterResultado(criarChamadaProcedure(
				PROC_LISTAR_USUARIO_CHAVE_ACESSO).execute(entrada));

		Usuario usuario;
		Perfil perfil;
		Iterator<Map<String, Object>> rows = resultado.iterator();
		while (rows.hasNext()) {

			usuario = null;
			Map<String, Object> linha = rows.next();

			Integer numeroUsuario = (Integer) linha.get("nUsuarWebCtdia");
			// A row for a user already seen reuses that Usuario, so later rows only add profiles
			// to it.
			if (mapUsuario.containsKey(numeroUsuario)) {
				usuario = mapUsuario.get(numeroUsuario);
			} else {
				usuario = new Usuario();
				usuario.setNumero(numeroUsuario);

				List<Perfil> listaPerfil = new ArrayList<Perfil>();
				usuario.setPerfis(listaPerfil);
				mapUsuario.put(numeroUsuario, usuario);
			}

			// Usuário a traz mais de um perfil, que é identificado ao utilizar uma junção

			Integer codigoPerfil = (Integer) linha.get("cPrfilAcssoWebCtdia");

			if (codigoPerfil != null) {
				perfil = new Perfil();
				perfil.setCodigo(codigoPerfil);

				// The description is trimmed only when present. The profile name below is trimmed
				// without a null check, so rows that carry a profile code must also carry
				// iPrfilAcssoWebCtdia.
				if(linha.get("rPrfilAcsso")!=null){
					perfil.setDescricao(linha.get("rPrfilAcsso").toString().trim());
				}

				Empresa empresa = new Empresa();
				empresa.setCodigo((Integer) linha.get("cEmprWebCtdia"));
		        empresa.setRazaoSocial((String) linha.get("iRzScial"));
		        empresa.setCnpj(new Cnpj(((BigDecimal) linha.get("cCpfCnpj")).intValue(),
						((BigDecimal) linha.get("cFlialCpfCnpj")).intValue(),
						((BigDecimal) linha.get("cCtrlCpfCnpj")).intValue()));
		        perfil.setEmpresa(empresa);

		        perfil.setNome(linha.get("iPrfilAcssoWebCtdia").toString().trim());
		        perfil.setStatus((Boolean)linha.get("cIndcdSitPrfilWebCtdia"));

		        // The user's company is taken from the first row that has a profile. Later rows
		        // set a company only on their own Perfil.
		        if(usuario.getEmpresa()==null){
		        	usuario.setEmpresa(empresa);
		        }

				usuario.getPerfis().add(perfil);
			}
		}
		// Copying values() keeps the ascending user-number order of the TreeMap.
		listaUsuarios = new ArrayList<Usuario>(mapUsuario.values());

		return listaUsuarios;
	}

	/**
	 * Unlike the overload without a status, each row becomes its own Usuario holding only number
	 * and company. Users stay in the order the procedure returns them, and repeated user numbers
	 * are not merged.
	 */
	@Override
	public List<Usuario> obterListaUsuario(ChaveAcesso chaveAcesso,StatusSituacaoUsuario statusUsuario) {

		List<Usuario> listaUsuario = new ArrayList<Usuario>();

		// Both arguments must be non-null, since the key number and the status key are read
		// directly.
		SqlParameterSource entrada = new MapSqlParameterSource().addValue(
				"nChaveAcssoCli", chaveAcesso.getNumero())
				.addValue("cIndcdSitUsuar", statusUsuario.getChave());

		List<Map<String, Object>> resultado = obterResultado(criarChamadaProcedure(
				PROC_LISTAR_USUARIO_CHAVE_ACESSO_STATUS).execute(entrada));

		Iterator<Map<String, Object>> rows = resultado.iterator();
		while (rows.hasNext()) {
			Usuario usuario = null;
			Map<String, Object> linha = rows.next();

			Integer numeroUsuario = (Integer) linha.get("nUsuarWebCtdia");

			usuario = new Usuario();

			usuario.setNumero(numeroUsuario);

			Empresa empresa = new Empresa();
			empresa.setCodigo((Integer) linha.get("cEmprWebCtdia"));
	        empresa.setRazaoSocial((String) linha.get("iRzScial"));
	        empresa.setCnpj(new Cnpj(((BigDecimal) linha.get("cCpfCnpj")).intValue(),
					((BigDecimal) linha.get("cFlialCpfCnpj")).intValue(),
					((BigDecimal) linha.get("cCtrlCpfCnpj")).intValue()));
	        usuario.setEmpresa(empresa);

	        listaUsuario.add(usuario);
		}

		return listaUsuario;
	}

	/**
	 * Lists the users of one profile within that profile's module. perfil.getModuloComplementar()
	 * must be set, because its number is sent as a parameter and becomes the module number of
	 * every returned user.
	 */
	@Override
	public List<Usuario> obterListaUsuario(Perfil perfil) {
		List<Usuario> listaUsuario = new ArrayList<Usuario>();

		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("cPrfilAcssoWebCtdia", perfil.getCodigo())
				.addValue("nMduloComplWebCtdia",
						perfil.getModuloComplementar().getNumero());

		List<Map<String, Object>> linhas = obterResultado(criarChamadaProcedure(
				PROC_LISTAR_USUARIO_PERFIL).execute(entrada));
		ChaveAcessoUsuario chaveAcesso;
		ModuloComplementarUsuario moduloComplementar;
		Usuario usuario;
		List<ModuloComplementarUsuario> listaModuloUsuario;
		for (Map<String, Object> linha : linhas) {
			usuario = new Usuario();
			usuario.setNumero((Integer) linha.get("nUsuarWebCtdia"));
			usuario.setSituacao(StatusSituacaoUsuario
					.getStatusSituacaoUsuario((String) linha
							.get("cIndcdSitUsuar")));

			// Only USUARIO_SENHA rows get an access key, and its type is set explicitly on it.
			// Other access types leave the user without a key.
			if (StatusTipoChaveAcesso.getStatusTipoChaveAcesso(((BigDecimal) linha
					.get("cIndcdTpoAcssoCli")).intValue()) == StatusTipoChaveAcesso.USUARIO_SENHA) {
				chaveAcesso = new ChaveAcessoUsuario();
				chaveAcesso.setTipo(StatusTipoChaveAcesso.USUARIO_SENHA);
				chaveAcesso.setNumero(((BigDecimal) linha
						.get("nChaveAcssoCli")).intValue());
				chaveAcesso.setNome((String) linha.get("iChaveAcssoCli"));
				chaveAcesso.setLogin((String) linha.get("cUsuarManut"));

				usuario.setChaveAcesso(chaveAcesso);
			}

			listaModuloUsuario = new ArrayList<ModuloComplementarUsuario>();
			usuario.setListaModuloComplementarUsuario(listaModuloUsuario);

			moduloComplementar = new ModuloComplementarUsuario();
			moduloComplementar.setGestorAcesso((Boolean) linha
					.get("cIndcdGstorAcsso"));
			
			 moduloComplementar.setAutorizacaoMovimentoAutomatico((Boolean) linha
		                .get("cIndcdAutrzMovtoAutom"));

	            moduloComplementar.setTermoAceiteMovimentoAutomatico((Boolean) linha
		                .get("cIndcdAceitTermoAutrzMovto"));
			
			moduloComplementar.setNumero(perfil.getModuloComplementar()
					.getNumero());
			usuario.getListaModuloComplementarUsuario().add(
					moduloComplementar);
			listaUsuario.add(usuario);
		}

		return listaUsuario;
	}

	/**
	 * Lists a company's users within one module, one Usuario per user number in ascending order.
	 * Each user holds every profile found across its rows, while its module, company and key come
	 * from its first row.
	 */
	@Override
	public List<Usuario> obterListaUsuario(Empresa pEmpresa,
			ModuloComplementar modulo) {

		Map<Integer, Usuario> mapUsuarios = new TreeMap<Integer, Usuario>();
		List<Map<String, Object>> linhas;

		SqlParameterSource entrada = new MapSqlParameterSource().addValue(
				"cEmprWebCtdia", pEmpresa.getCodigo()).addValue(
				"nMduloComplWebCtdia", modulo.getNumero());

		linhas = obterResultado(criarChamadaProcedure(PROC_LISTAR_USUARIO_EMPRESA).execute(entrada));

		Usuario usuario;
		List<Perfil> listaPerfis;

		for (Map<String, Object> linha : linhas) {
			Integer numeroUsuario = (Integer) linha.get("nUsuarWebCtdia");
			usuario = null;
			if (mapUsuarios.containsKey(numeroUsuario)) {
				usuario = mapUsuarios.get(numeroUsuario);
			} else {
				usuario = new Usuario();

				listaPerfis = new ArrayList<Perfil>();
				usuario.setPerfis(listaPerfis);

				// These objects are created once per new user and filled only in the switch below.
				// For a type other than USUARIO_SENHA or ICP they stay unattached.
				Cpf cpfCliente = new Cpf();
				Empresa empresa = new Empresa();
				Documento documento = new Documento();
				empresa.setCodigo((Integer) linha.get("cEmprWebCtdia"));
				// toString requires iRzScialEmpr to be non-null. Note that this method reads a
				// different company name column than the other lookups.
				empresa.setRazaoSocial(linha.get("iRzScialEmpr").toString());

				List<ModuloComplementarUsuario> listaModulo = new ArrayList<ModuloComplementarUsuario>();
				ModuloComplementarUsuario moduloCompl = new ModuloComplementarUsuario();
				moduloCompl.setNumero((Short) linha.get("nMduloComplWebCtdia"));
				moduloCompl.setGestorAcesso((Boolean) linha.get("cIndcdGstorAcsso"));
				moduloCompl.setAutorizacaoMovimentoAutomatico((Boolean) linha
		                .get("cIndcdAutrzMovtoAutom"));

                moduloCompl.setTermoAceiteMovimentoAutomatico((Boolean) linha
		                .get("cIndcdAceitTermoAutrzMovto"));
				listaModulo.add(moduloCompl);

				usuario.setListaModuloComplementarUsuario(listaModulo);
				usuario.setEmpresa(empresa);
				usuario.setNumero((Integer) linha.get("nUsuarWebCtdia"));
				usuario.setTipoUsuario(StatusTipoUsuario.getStatusSituacaoUsuario((String) linha.get("cIndcdTpoUsuarCtdia")));
				usuario.setCodigoUsuarioManutencao((String) linha.get("cUsuarManut"));
				usuario.setSituacao(StatusSituacaoUsuario.getStatusSituacaoUsuario((String) linha.get("cIndcdSitUsuar")));
				switch (StatusTipoChaveAcesso.getStatusTipoChaveAcesso(((BigDecimal) linha.get("cIndcdTpoAcssoCli")).intValue())) {
				case USUARIO_SENHA:
					ChaveAcesso chaveAcessoUsuario = new ChaveAcessoUsuario();
					usuario.setChaveAcesso(chaveAcessoUsuario);
					chaveAcessoUsuario.setNumero(((BigDecimal) linha.get("nChaveAcssoCli")).intValue());
					chaveAcessoUsuario.setNome(linha.get("iChaveAcssoCli").toString());

					// The CPF column decides the document. When cCpfCli is present, the document
					// is a CPF numbered with the unformatted form of number and control. Without
					// it, the type comes from nTpoDoctoIdtfdUsuar and the number is cDoctoPssoa as
					// stored.
					BigDecimal numeroCpf = (BigDecimal) linha.get("cCpfCli");
					if (numeroCpf != null) {
						documento.setTipoDocumento(TipoDocumento.CPF);
						cpfCliente.setNumero(numeroCpf.intValue());
						cpfCliente.setControle(((BigDecimal) linha.get("cCtrlCpfCli")).intValue());
						documento.setNumero(cpfCliente.getCpfSemFormatacao());
						chaveAcessoUsuario.setDocumento(documento);
					} else {
						documento.setTipoDocumento(TipoDocumento.getTipoDocumento(((BigDecimal) linha.get("nTpoDoctoIdtfdUsuar")).intValue()));
						documento.setNumero((String) linha.get("cDoctoPssoa"));
						chaveAcessoUsuario.setDocumento(documento);
					}
					break;
				// ICP keys always take the CPF columns, with no fallback to another document type.
				case ICP:
					ChaveAcesso chaveAcessoICP = new ChaveAcessoICP();
					usuario.setChaveAcesso(chaveAcessoICP);
					chaveAcessoICP.setNumero(((BigDecimal) linha.get("nChaveAcssoCli")).intValue());
					chaveAcessoICP.setNome(linha.get("iChaveAcssoCli").toString());
					documento.setTipoDocumento(TipoDocumento.CPF);
					cpfCliente.setNumero(((BigDecimal) linha.get("cCpfCli")).intValue());
					cpfCliente.setControle(((BigDecimal) linha.get("cCtrlCpfCli")).intValue());
					documento.setNumero(cpfCliente.getCpfSemFormatacao());
					chaveAcessoICP.setDocumento(documento);
					break;
				default:
					break;
				}

				// The user enters the map only once it is fully built, and the next row with the
				// same number takes the reuse branch above.
				mapUsuarios.put(numeroUsuario, usuario);
			}

			Perfil perfil;

			// Usuário a traz mais de um perfil, que é identificado ao
			// utilizar uma
			// junção

			Integer codigoPerfil = (Integer) linha.get("cPrfilAcssoWebCtdia");

			// Every row, including the first, can add a profile. Profile names are stored
			// untrimmed here, unlike in the access-key overload.
			if (codigoPerfil != null) {
				perfil = new Perfil();
				perfil.setCodigo(codigoPerfil);
				perfil.setNome(linha.get("iPrfilAcssoWebCtdia").toString());
				perfil.setIndicadorAcessoTotalFundo((Boolean) linha
						.get("cIndcdAcssoTotFundo"));
				usuario.getPerfis().add(perfil);
			}
		}

		List<Usuario> listaUsuarios = new ArrayList<Usuario>(mapUsuarios.values());

		return listaUsuarios;
	}

	/**
	 * Finds the user for an access key using only the first result row, so any further rows are
	 * ignored. The user gets exactly one Perfil and one module, both from that row, plus the
	 * allowed access start and end times. With no rows it returns null.
	 */
	@Override
	public Usuario obterUsuario(ChaveAcesso pChaveAcesso) {

		Usuario usuario = null;
		ChaveAcesso chaveAcesso;
		Perfil perfil;
		ModuloComplementarUsuario modulo;

		SqlParameterSource entrada = new MapSqlParameterSource().addValue(
				"nChaveAcssoCli", pChaveAcesso.getNumero());
		List<Map<String, Object>> linhas = obterResultado(criarChamadaProcedure(
				PROC_OBTER_USUARIO_POR_CHAVE_ACESSO).execute(entrada));
		if (!linhas.isEmpty()) {
			Map<String, Object> linha = linhas.get(0);

			usuario = new Usuario();
			perfil = new Perfil();

			usuario.setNumero((Integer) linha.get("nUsuarWebCtdia"));

			// The profile code is copied even when null, and the Perfil is added to the list in
			// every case.
			perfil.setCodigo((Integer) linha.get("cPrfilAcssoWebCtdia"));

			List<Perfil> listaPerfil = new ArrayList<Perfil>();
			listaPerfil.add(perfil);
			usuario.setPerfis(listaPerfil);


			//Módulo Complementar e Gestor de Acesso

			List<ModuloComplementarUsuario> modulos = new ArrayList<ModuloComplementarUsuario>();
			modulo=new ModuloComplementarUsuario();
			modulo.setNumero((Short) linha.get("nMduloComplWebCtdia"));
			modulo.setGestorAcesso((Boolean) linha.get("cIndcdGstorAcsso"));
			modulo.setAutorizacaoMovimentoAutomatico((Boolean) linha
	                .get("cIndcdAutrzMovtoAutom"));

            modulo.setTermoAceiteMovimentoAutomatico((Boolean) linha
	                .get("cIndcdAceitTermoAutrzMovto"));
			modulos.add(modulo);
			usuario.setListaModuloComplementarUsuario(modulos);


			perfil.setIndicadorAcessoTotalFundo((Boolean) linha
					.get("cIndcdAcssoTotFundo"));
			perfil.setStatus((Boolean) linha.get("cIndcdSitPrfilWebCtdia"));

			usuario.setCodigoUsuarioManutencao((String) linha.get("cUsuarManut"));

			usuario.setSituacao(StatusSituacaoUsuario
					.getStatusSituacaoUsuario((String) linha
							.get("cIndcdSitUsuar")));

			usuario.setHoraInicioAcessoPermitido((Date)linha.get("hInicPerAcssoPermUsuar"));

			usuario.setHoraTerminoAcessoPermitido((Date)linha.get("hFimPerAcssoPermUsuar"));

			// This is the same key-subtype choice as in the module lookup. An access type other
			// than the two handled leaves the user without a key.
			switch (StatusTipoChaveAcesso.getStatusTipoChaveAcesso(((BigDecimal) linha
					.get("cIndcdTpoAcssoCli")).intValue())) {
			case USUARIO_SENHA:
				chaveAcesso = new ChaveAcessoUsuario();
				chaveAcesso.setNumero(((BigDecimal) linha
						.get("nChaveAcssoCli")).intValue());
				usuario.setChaveAcesso(chaveAcesso);
				break;
			case ICP:
				chaveAcesso = new ChaveAcessoICP();
				chaveAcesso.setNumero(((BigDecimal) linha
						.get("nChaveAcssoCli")).intValue());
				usuario.setChaveAcesso(chaveAcesso);
				break;
			default:
				break;
			}
		}
		return usuario;
	}

	/**
	 * Creates a user in one procedure call. Modules and profiles go as XML strings and permissions
	 * as "S"/"N". The user number the database returns is written back into usuario, unless the
	 * first result row carries a RETORNO code.
	 */
	@Override
	public void incluirUsuario(Usuario usuario) {

		StringBuilder mapa = new StringBuilder();
		mapa.append("<MapaModulo>\n");

		for (ModuloComplementarUsuario modulo : usuario.getListaModuloComplementarUsuario()) {
			// gestorAcesso is 1 only for Boolean.TRUE, while null and false both give 0. Example:
			// modules 3 (true) and 4 (null) produce lines with modulo="3" gestorAcesso="1" and
			// modulo="4" gestorAcesso="0".
			int gestorAcesso = 1;
			if(modulo.getGestorAcesso()==null || !modulo.getGestorAcesso()){
				gestorAcesso=0;
			}
			mapa.append("<moduloUsuario modulo=\"" + modulo.getNumero() + "\" gestorAcesso=\"" + gestorAcesso + "\"/>\n");
		}
		mapa.append("</MapaModulo>");

		// The profile XML is always built, but it is sent only when the list is non-empty. An
		// empty list sends null rather than an empty MapaPerfil element.
		StringBuilder mapaPerfil = new StringBuilder();
		mapaPerfil.append("<MapaPerfil>\n");
		for (Perfil perfil : usuario.getPerfis()) {
			mapaPerfil.append("<PerfilUsuario perfil=\"" + perfil.getCodigo() + "\"/>\n");

		}
		mapaPerfil.append("</MapaPerfil>\n");
		// cIndcdAcssoTotFundo is always sent as 0 on creation. The access key, user type and
		// company must be set, since their getters are dereferenced while the parameters are
		// built.
		MapSqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("nChaveAcssoCli",
						usuario.getChaveAcesso().getNumero())

				.addValue("cIndcdAcssoTotFundo", 0)
				.addValue("cIndcdTpoUsuarCtdia",
						usuario.getTipoUsuario().getChave())
				.addValue("cUsuarManut", usuario.getCodigoUsuarioManutencao())
				.addValue("cEmprWebCtdia", usuario.getEmpresa().getCodigo())
				.addValue("cIdiom", usuario.getCodigoIdiomaPreferencial())
				.addValue("listaModulosUsuario", mapa.toString())
				.addValue("cUsuarSenha", usuario.getCodigoUsuarioSenhas())
                .addValue("cIndcdPssuiDspvoSegrc", usuario.isPossuiDispositivoSeguranca())
                .addValue("hInicPerAcssoPermUsuar", usuario.getHoraInicioAcessoPermitido())
                .addValue("hFimPerAcssoPermUsuar", usuario.getHoraTerminoAcessoPermitido());


		// A null or false permission sends "N", and only Boolean.TRUE sends "S". The transfer
		// permission just below follows the same rule.
		if(usuario.getPermissaoPublicadorArquivos()!=null && usuario.getPermissaoPublicadorArquivos()){
			entrada = entrada.addValue("cIndcdPublArq", "S");
		}
		else{
			entrada = entrada.addValue("cIndcdPublArq","N");
		}

		if(usuario.getPermissaoTransferenciaArquivo()!=null && usuario.getPermissaoTransferenciaArquivo()){
			entrada = entrada.addValue("cIndcdTrnsmCriptHablt", "S");
		}
		else{
			entrada = entrada.addValue("cIndcdTrnsmCriptHablt", "N");
		}

		// Without a security device the token serial goes as null. A device whose serial is null
		// also ends up sending null, through getNumeroSerie.
		if(usuario.getDispositivoSeguranca() == null){
			entrada = entrada.addValue("cSerieToken", null);
		} else {
			entrada = entrada.addValue("cSerieToken",
					usuario.getDispositivoSeguranca().getNumeroSerie());

		}

		if(usuario.getPerfis()!=null && !usuario.getPerfis().isEmpty()){
			entrada = entrada.addValue("listaPerfisUsuario", mapaPerfil.toString());
		}
		else{
			entrada = entrada.addValue("listaPerfisUsuario", null);
		}

		// Success is signalled by a null RETORNO. Any code, zero included, raises
		// DadosClienteServiceException with that code and the MSG column. An empty result leaves
		// usuario's number unchanged.
		List<Map<String, Object>> linhas = obterResultado(criarChamadaProcedure(PROC_INCLUIR_USUARIO).execute(entrada));
		if (!linhas.isEmpty()){
			Map<String, Object> linha = linhas.get(0);
			Integer codigo = (Integer) linha.get("RETORNO");
			if (codigo != null) {
				String mensagem = (String) linha.get("MSG");
				throw new DadosClienteServiceException(codigo.toString(), mensagem);
			}
			usuario.setNumero((Integer)linha.get("nUsuarWebCtdia"));
		}

	}

	/**
	 * Returns the login in the first row's cUsuarSenha for a company CNPJ and a CPF, or null when
	 * no row comes back. The CPF number travels under the parameter name cCnpjCli.
	 */
	@Override
	public String obterUsuarioSenhas(Cnpj cnpj, Cpf cpf) {

		String loginUsuario = null;
		SqlParameterSource entrada = new MapSqlParameterSource().addValue(
				"cCpfCnpj", cnpj.getNumero()).addValue("cFlialCpfCnpj",
				cnpj.getFilial()).addValue("cCtrlCpfCnpj", cnpj.getControle())
				.addValue("cCnpjCli", cpf.getNumero()).addValue(
						"cCtrlCpfCli", cpf.getControle());
		List<Map<String, Object>> linhas = obterResultado(criarChamadaProcedure(
				PROC_OBTER_LOGIN_USUARIO_SENHAS).execute(entrada));

		if (!linhas.isEmpty()) {
			Map<String, Object> linha = linhas.get(0);
			loginUsuario = (String) linha.get("cUsuarSenha");
		}
		return loginUsuario;
	}

	/**
	 * Builds a partial user from a login. The company CNPJ and a CPF document always come from the
	 * first row, but the user number and company code are set only when nUsuarWebCtdia is
	 * non-null. Returns null when there are no rows.
	 */
	@Override
	public Usuario obterUsuarioSenhas(String pLogin) {
		Usuario retorno = null;
		SqlParameterSource entrada = new MapSqlParameterSource().addValue(
				"cUsuarSenha", pLogin);
		List<Map<String, Object>> linhas = obterResultado(criarChamadaProcedure(
				PROC_OBTER_INFO_USUARIO_SENHAS).execute(entrada));
		if (!linhas.isEmpty()) {
			Map<String, Object> linha = linhas.get(0);
			retorno = new Usuario();

			Empresa empresa = new Empresa();
			Cpf cpfCliente = new Cpf();
			Documento documento = new Documento();
			ChaveAcesso chaveAcesso = new ChaveAcessoUsuario();

			retorno.setEmpresa(empresa);
			empresa.setCnpj(new Cnpj(((BigDecimal) linha.get("cCpfCnpj")).intValue(),
					((BigDecimal) linha.get("cFlialCpfCnpj")).intValue(),
					((BigDecimal) linha.get("cCtrlCpfCnpj")).intValue()));

			documento.setTipoDocumento(TipoDocumento.CPF);
			cpfCliente.setNumero(((BigDecimal) linha.get("cCpfCli")).intValue());
			cpfCliente.setControle(((BigDecimal) linha.get("cCtrlCpfCli")).intValue());
			// The document number is the CPF in unformatted form, built from the number and
			// control columns just set.
			documento.setNumero(cpfCliente.getCpfSemFormatacao());
			chaveAcesso.setDocumento(documento);
			Integer codigoUsuario = (Integer) linha.get("nUsuarWebCtdia");
			if (codigoUsuario != null) {
				retorno.setNumero(codigoUsuario);
				empresa.setCodigo((Integer) linha.get("cEmprWebCtdia"));
			}

			retorno.setChaveAcesso(chaveAcesso);
		}
		return retorno;
	}

	/**
	 * Lists a company's users with a given status, optionally narrowed to pUsuario's document
	 * number. The LinkedHashMap keeps the procedure's row order and the first row per user number
	 * wins. Later rows for that number are skipped by continue, so nothing from them is merged.
	 */
	@Override
	public List<Usuario> obterListaUsuario(Empresa empresa, StatusSituacaoUsuario status, Usuario pUsuario) {

		Map<Integer, Usuario> mapUsuarios = new LinkedHashMap<Integer, Usuario>();
		List<Map<String, Object>> linhas;
		// With pUsuario null the document filter is sent as null. Otherwise pUsuario's access key
		// and document must be set.
		MapSqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("iEmprWebCtdia", empresa.getCodigo())
				.addValue("cIndcdSitUsuar", status.getChave())
				.addValue("cDoctoPssoa", pUsuario == null ? null : pUsuario.getChaveAcesso().getDocumento().getNumero());
		linhas = obterResultado(criarChamadaProcedure(PROC_LISTAR_USUARIO_EMPRESA_SITUACAO).execute(entrada));
		Usuario usuario;
		for (Map<String, Object> linha : linhas) {
			Integer numeroUsuario = (Integer) linha.get("nUsuarWebCtdia");
			usuario = null;
			if (mapUsuarios.containsKey(numeroUsuario)) {
				usuario = mapUsuarios.get(numeroUsuario);
				continue;
			} else {
				usuario = new Usuario();
			}

			//lista de usuarios possue duplicidade

			Cpf cpfCliente = new Cpf();
			Documento documento = new Documento();
			usuario.setNumero((Integer) linha.get("nUsuarWebCtdia"));
			usuario.setCodigoUsuarioManutencao((String) linha.get("cUsuarManut"));
			usuario.setSituacao(StatusSituacaoUsuario.getStatusSituacaoUsuario((String) linha.get("cIndcdSitUsuar")));
			usuario.setTipoUsuario(StatusTipoUsuario.getStatusSituacaoUsuario((String) linha.get("cIndcdTpoUsuarCtdia")));
			Empresa empresaBase = new Empresa();
			empresaBase.setCodigo((Integer) linha.get("cEmprWebCtdia"));
			empresaBase.setRazaoSocial(linha.get("iRzScial").toString());
			usuario.setEmpresa(empresaBase);
			// The document rules match the company-and-module lookup: a CPF when cCpfCli is
			// present for USUARIO_SENHA, otherwise the stored type and number, and always CPF for
			// ICP.
			switch (StatusTipoChaveAcesso.getStatusTipoChaveAcesso(((BigDecimal) linha.get("cIndcdTpoAcssoCli")).intValue())) {
			case USUARIO_SENHA:
				ChaveAcesso chaveAcessoUsuario = new ChaveAcessoUsuario();
				usuario.setChaveAcesso(chaveAcessoUsuario);
				chaveAcessoUsuario.setNumero(((BigDecimal) linha.get("nChaveAcssoCli")).intValue());
				chaveAcessoUsuario.setNome(linha.get("iChaveAcssoCli").toString());

				BigDecimal numeroCpf = (BigDecimal) linha.get("cCpfCli");
				if (numeroCpf != null) {
					documento.setTipoDocumento(TipoDocumento.CPF);
					cpfCliente.setNumero(numeroCpf.intValue());
					cpfCliente.setControle(((BigDecimal) linha.get("cCtrlCpfCli")).intValue());
					documento.setNumero(cpfCliente.getCpfSemFormatacao());
					chaveAcessoUsuario.setDocumento(documento);
				} else {
					documento.setTipoDocumento(TipoDocumento.getTipoDocumento(((BigDecimal) linha.get("nTpoDoctoIdtfdUsuar")).intValue()));
					documento.setNumero((String) linha.get("cDoctoPssoa"));
					chaveAcessoUsuario.setDocumento(documento);
				}
				break;
			case ICP:
				ChaveAcesso chaveAcessoICP = new ChaveAcessoICP();
				usuario.setChaveAcesso(chaveAcessoICP);
				chaveAcessoICP.setNumero(((BigDecimal) linha.get("nChaveAcssoCli")).intValue());
				chaveAcessoICP.setNome(linha.get("iChaveAcssoCli").toString());
				documento.setTipoDocumento(TipoDocumento.CPF);
				cpfCliente.setNumero(((BigDecimal) linha.get("cCpfCli")).intValue());
				cpfCliente.setControle(((BigDecimal) linha.get("cCtrlCpfCli")).intValue());
				documento.setNumero(cpfCliente.getCpfSemFormatacao());
				chaveAcessoICP.setDocumento(documento);
				break;
			default:
				break;
			}

			mapUsuarios.put(numeroUsuario, usuario);
		}

		List<Usuario> listaUsuarios = new ArrayList<Usuario>(mapUsuarios.values());

		return listaUsuarios;
	}

	/**
	 * Sets one status on many users in a single call, passing their numbers as a MapaUsuario XML
	 * list. Here a RETORNO of 0 means success and any other code raises
	 * DadosClienteServiceException. An empty usuarios list still sends an empty MapaUsuario
	 * element.
	 */
	@Override
	public void alterarStatusUsuarios(List<Usuario> usuarios, StatusSituacaoUsuario novoStatus) {
		StringBuilder mapa = new StringBuilder();
		mapa.append("<MapaUsuario>\n");
		for (Usuario usuario : usuarios) {
			mapa.append("<usuario id=\"" + usuario.getNumero() + "\"/>\n");
		}
		mapa.append("</MapaUsuario>");
		MapSqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("cIndcdSitUsuar", novoStatus.getChave())
				.addValue("listaUsuario", mapa.toString());
		List<Map<String, Object>> linhas = obterResultado(criarChamadaProcedure(PROC_ALTERAR_STATUS_SITUACAO_USUARIOS).execute(entrada));
		if (!linhas.isEmpty()) {
			Map<String, Object> linha = linhas.get(0);
			Integer codigo = (Integer) linha.get("RETORNO");
			if (codigo != 0) {
				String mensagem = (String) linha.get("MSG");
				throw new DadosClienteServiceException(codigo.toString(), mensagem);
			}
		}
	}

	/**
	 * Writes the AutorizacaoMovimentoAutomatico and TermoAceiteMovimentoAutomatico flags for every
	 * module of every user, one procedure call per pair. A null flag is sent as false.
	 */
	@Override
	public void alterarParametrosUsuarios(List<Usuario> usuarios) {
		List<Map<String, Object>> linhas = new ArrayList<Map<String, Object>>();
		MapSqlParameterSource entrada;
		Iterator<Usuario> usuarioIterator = usuarios.iterator();
		while (usuarioIterator.hasNext()) {
			Usuario objUsuario = usuarioIterator.next();
			for(ModuloComplementarUsuario moduloComplementarUsuario : objUsuario.getListaModuloComplementarUsuario()){
				 // Calls are not batched. When one call returns a failure code the loop stops with
				 // an exception, and all earlier calls have already been issued.
				 entrada = new MapSqlParameterSource()
				        .addValue("nUsuarWebCtdia", objUsuario.getNumero())
				        .addValue("nMduloComplWebCtdia", moduloComplementarUsuario.getNumero())
				        .addValue("cIndcdAutrzMovtoAutom", (moduloComplementarUsuario.getAutorizacaoMovimentoAutomatico() == null ? false : moduloComplementarUsuario.getAutorizacaoMovimentoAutomatico()))
				        .addValue("cIndcdAceitTermoAutrzMovto", (moduloComplementarUsuario.getTermoAceiteMovimentoAutomatico() == null ? false : moduloComplementarUsuario.getTermoAceiteMovimentoAutomatico()));

				 linhas = obterResultado(criarChamadaProcedure(PROC_ALTERAR_PARAMETRO_USUARIO).execute(entrada));
				// The result of each procedure call is checked, so a failure code from any user or
				// module is raised. With no users or modules, nothing is checked.
				if (!linhas.isEmpty()) {
					Map<String, Object> linha = linhas.get(0);
					Integer codigo = (Integer) linha.get("RETORNO");
					if (codigo != 0) {
						String mensagem = (String) linha.get("MSG");
						throw new DadosClienteServiceException(codigo.toString(), mensagem);
					}
				}
			 }
		}
	}

	/**
	 * Updates an existing user identified by getNumero, sending the same XML module and profile
	 * lists as incluirUsuario. Unlike creation, the maintenance code goes as cCodigoFuncional,
	 * cIndcdAcssoTotFundo and cIdiom are not sent, and the token serial is sent only when both the
	 * device and its serial are non-null.
	 */
	@Override
	public void alterarUsuario(Usuario usuario) {

		StringBuilder mapa = new StringBuilder();
		mapa.append("<MapaModulo>\n");

		for (ModuloComplementarUsuario modulo : usuario.getListaModuloComplementarUsuario()) {
			int gestorAcesso = 1;
			if(modulo.getGestorAcesso()==null || !modulo.getGestorAcesso()){
				gestorAcesso=0;
			}
			mapa.append("<moduloUsuario modulo=\"" + modulo.getNumero() + "\" gestorAcesso=\"" + gestorAcesso + "\"/>\n");
		}

		mapa.append("</MapaModulo>");

		StringBuilder mapaPerfil = new StringBuilder();
		mapaPerfil.append("<MapaPerfil>\n");
		for (Perfil perfil : usuario.getPerfis()) {
			mapaPerfil.append("<PerfilUsuario perfil=\"" + perfil.getCodigo() + "\"/>\n");

		}
		mapaPerfil.append("</MapaPerfil>\n");
		MapSqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("nUsuarWebCtdia", usuario.getNumero())
				.addValue("cIndcdTpoUsuarCtdia",usuario.getTipoUsuario().getChave())
				.addValue("cEmprWebCtdia", usuario.getEmpresa().getCodigo())
				.addValue("listaModulosUsuario", mapa.toString())
				.addValue("nChaveAcssoCli",usuario.getChaveAcesso().getNumero())
				.addValue("cIndcdTrnsmCriptHablt", Boolean.TRUE.equals(usuario.getPermissaoTransferenciaArquivo())?"S":"N")
				.addValue("cIndcdPssuiDspvoSegrc", usuario.isPossuiDispositivoSeguranca())
				.addValue("hInicPerAcssoPermUsuar", usuario.getHoraInicioAcessoPermitido())
				.addValue("hFimPerAcssoPermUsuar", usuario.getHoraTerminoAcessoPermitido())
				.addValue("cUsuarSenha",usuario.getCodigoUsuarioSenhas())
				.addValue("cCodigoFuncional",usuario.getCodigoUsuarioManutencao());

		if(usuario.getPermissaoPublicadorArquivos()!=null && usuario.getPermissaoPublicadorArquivos()){
			entrada = entrada.addValue("cIndcdPublArq", "S");
		}
		else{
			entrada = entrada.addValue("cIndcdPublArq","N");
		}


		if(usuario.getDispositivoSeguranca() != null
				&& usuario.getDispositivoSeguranca().getNumeroSerie() != null){
			entrada = entrada.addValue("cSerieToken", usuario.getDispositivoSeguranca().getNumeroSerie());
		} else {
			entrada = entrada.addValue("cSerieToken", null);
		}

		if(usuario.getPerfis()!=null && !usuario.getPerfis().isEmpty()){
			entrada = entrada.addValue("listaPerfisUsuario", mapaPerfil.toString());
		}
		else{
			entrada = entrada.addValue("listaPerfisUsuario", null);
		}

		List<Map<String, Object>> linhas = obterResultado(criarChamadaProcedure(PROC_ALTERAR_USUARIO).execute(entrada));

		// As in incluirUsuario, any non-null RETORNO raises an exception. Otherwise the user
		// number in the row overwrites usuario's number.
		if (linhas != null && !linhas.isEmpty()){
			Map<String, Object> linha = linhas.get(0);
			Integer codigo = (Integer) linha.get("RETORNO");
			if (codigo != null) {
				String mensagem = (String) linha.get("MSG");
				throw new DadosClienteServiceException(codigo.toString(), mensagem);
			}
			usuario.setNumero((Integer)linha.get("nUsuarWebCtdia"));
		}
	}



	/**
	 * Loads a user by number with two procedure calls that share one parameter source. The first
	 * call returns user rows with one profile each, and the second returns the user's enabled
	 * modules. User fields come from the first row of the first call, and modules come only from
	 * the second call.
	 */
	@Override
    public Usuario obterUsuario(Integer pNumero){
		Usuario usuario = null;
        SqlParameterSource entrada = new MapSqlParameterSource().addValue("nUsuarWebCtdia", pNumero);
        List<Map<String, Object>> linhas1 = obterResultado(criarChamadaProcedure(PROC_OBTER_USUARIO_CODIGO).execute(entrada));
        // The module loop at the end appends to the list that the first loop creates, so the first
        // call's rows must be processed before the second call's.
        List<Map<String, Object>> linhas2 = obterResultado(criarChamadaProcedure(PROC_OBTER_MODULOS_USUARIO_CODIGO).execute(entrada));

        for(Map<String, Object> linha : linhas1){
        	ModuloComplementarUsuario moduloComplementar;
            if(usuario == null){
            	usuario = new Usuario();
            	usuario.setNumero((Integer) linha.get("nUsuarWebCtdia"));
                // The maintenance code comes from codFuncional, while cUsuarManut is used,
                // trimmed, as the key login further down.
                usuario.setCodigoUsuarioManutencao((String) linha.get("codFuncional"));
                usuario.setTipoUsuario(StatusTipoUsuario.getStatusSituacaoUsuario((String) linha.get("cIndcdTpoUsuarCtdia")));
                usuario.setSituacao(StatusSituacaoUsuario.getStatusSituacaoUsuario((String) linha.get("cIndcdSitUsuar")));
                usuario.setCodigoUsuarioSenhas((String) linha.get("cUsuarSenha"));
                // Any value other than "N", regardless of case, enables the transfer permission,
                // as in the module lookup.
                usuario.setPermissaoTransferenciaArquivo(!((String) linha.get("cIndcdTrnsmCriptHablt")).equalsIgnoreCase("N"));
                usuario.setHoraInicioAcessoPermitido((Date) linha.get("hInicPerAcssoPermUsuar"));
                usuario.setHoraTerminoAcessoPermitido((Date) linha.get("hFimPerAcssoPermUsuar"));
                usuario.setPossuiDispositivoSeguranca((Boolean) linha.get("cIndcdPssuiDspvoSegrc"));
                // The permission defaults to false, so a null cIndcdPublArq keeps it false. A
                // non-null value other than "N" makes it true.
                usuario.setPermissaoPublicadorArquivos(false);
                if((String) linha.get("cIndcdPublArq") != null){
                	usuario.setPermissaoPublicadorArquivos(!((String) linha.get("cIndcdPublArq")).equalsIgnoreCase("N"));
                }
                // Only USUARIO_SENHA builds a key. With any other access type the user gets
                // neither a key nor a security device, since the token is read inside this branch.
                if(StatusTipoChaveAcesso.getStatusTipoChaveAcesso(((BigDecimal) linha.get("cIndcdTpoAcssoCli")).intValue())
                        == StatusTipoChaveAcesso.USUARIO_SENHA){
                	ChaveAcessoUsuario chaveAcesso = new ChaveAcessoUsuario();
	                chaveAcesso.setTipo(StatusTipoChaveAcesso.USUARIO_SENHA);
	                chaveAcesso.setNumero(((BigDecimal) linha.get("nChaveAcssoCli")).intValue());
	                chaveAcesso.setNome((String) linha.get("iChaveAcssoCli"));
	                String cUsuarManut = (String) linha.get("cUsuarManut");
	                if(cUsuarManut != null){
	                	chaveAcesso.setLogin(cUsuarManut.trim());
	                }
	                chaveAcesso.setDataInclusao((Date) linha.get("hInclChaveAcssoCli"));
	                chaveAcesso.setDataUltimoAcesso((Date) linha.get("hUltAcssoCli"));
	                Documento documento = new Documento();
	                documento.setTipoDocumento(TipoDocumento.getTipoDocumento(((BigDecimal) linha.get("nTpoDoctoIdtfdUsuar")).intValue()));
	                documento.setNumero((String) linha.get("cDoctoPssoa"));
	                documento.setNomeAlternativo((String) linha.get("iDoctoAltrnUsuar"));
	                chaveAcesso.setDocumento(documento);

	                // A non-null serial creates a DispositivoSeguranca holding it. A null serial
	                // leaves the user without a device.
	                BigDecimal cSerieToken = (BigDecimal) linha.get("cSerieToken");
	                if(cSerieToken != null){
	                    DispositivoSeguranca dispositivo = new DispositivoSeguranca();
	                    dispositivo.setNumeroSerie(cSerieToken);
	                    usuario.setDispositivoSeguranca(dispositivo);
	                }

	                usuario.setChaveAcesso(chaveAcesso);
                }
	            Empresa empresa = new Empresa();
	            empresa.setRazaoSocial((String) linha.get("iRzScial"));
	            empresa.setCodigo((Integer) linha.get("cEmprWebCtdia"));
	            empresa.setCnpj(new Cnpj(((BigDecimal) linha.get("cCpfCnpj")).intValue(),
						((BigDecimal) linha.get("cFlialCpfCnpj")).intValue(),
						((BigDecimal) linha.get("cCtrlCpfCnpj")).intValue()));

	            usuario.setEmpresa(empresa);

	            List<ModuloComplementarUsuario> listaModuloUsuario = new ArrayList<ModuloComplementarUsuario>();
	            usuario.setListaModuloComplementarUsuario(listaModuloUsuario);

	            List<Perfil> listaPerfil = new ArrayList<Perfil>();
	            usuario.setPerfis(listaPerfil);
            }
            Perfil perfilTmp;
            Integer codigoPerfil = (Integer) linha.get("cPrfilAcssoWebCtdia");
            // Each row with a profile code adds a Perfil that carries that row's module number.
            // This lets the same profile code appear once per module.
            if(codigoPerfil != null){
            	moduloComplementar = new ModuloComplementarUsuario();
            	moduloComplementar.setNumero((Short) linha.get("nMduloComplWebCtdia"));
            	perfilTmp = new Perfil();
            	perfilTmp.setCodigo(codigoPerfil);
            	perfilTmp.setNome((String) linha.get("iPrfilAcssoWebCtdia"));
            	perfilTmp.setModuloComplementar(moduloComplementar);
            	usuario.getPerfis().add(perfilTmp);
            }
        }
        for(Map<String, Object> linha : linhas2){
        	ModuloComplementarUsuario moduloComplementar = new ModuloComplementarUsuario();
	    	moduloComplementar.setGestorAcesso((Boolean) linha.get("cIndcdGstorAcsso"));

            moduloComplementar.setNome((String) linha.get("iMduloComplWebCtdia"));
            moduloComplementar.setNumero((Short) linha.get("nMduloComplWebCtdia"));

            moduloComplementar.setAutorizacaoMovimentoAutomatico((Boolean) linha
	                .get("cIndcdAutrzMovtoAutom"));

            moduloComplementar.setTermoAceiteMovimentoAutomatico((Boolean) linha
	                .get("cIndcdAceitTermoAutrzMovto"));
            usuario.getListaModuloComplementarUsuario().add(moduloComplementar);
    	}
        return usuario;
    }

	/**
	 * Returns true when any row has retorno above zero. No rows, or only values of zero or less,
	 * give false. The access key's document type and number and the company code must be set.
	 */
	@Override
	public Boolean existeUsuarioAtivo(Usuario usuario) {
		Boolean existeUsuarioAtivo=false;

		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("nTpoDoctoIdtfdUsuar", usuario.getChaveAcesso().getDocumento().getTipoDocumento().getCodigo())
				.addValue("cDoctoPssoa",usuario.getChaveAcesso().getDocumento().getNumero())
				.addValue("cEmprWebCtdia",usuario.getEmpresa().getCodigo());

		List<Map<String, Object>> linhas = obterResultado(criarChamadaProcedure(
				PROC_VERIFICAR_USUARIO_ATIVO).execute(entrada));

		for(Map<String, Object> linha : linhas){
			Integer retorno = (Integer) linha.get("retorno");

			if(retorno>0){
				existeUsuarioAtivo=true;
			}
		}
		return existeUsuarioAtivo;
	}

	/**
	 * Finds the first user matching a CPF in a company. The caller's own Empresa object becomes
	 * the user's company and is updated with the row's CNPJ and, when a user number is present,
	 * the row's company code, so the caller sees these changes.
	 */
	@Override
	public Usuario obterUsuario(Cpf cpf, Empresa empresa) {
		Usuario usuario = null;

		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("cEmprWebCtdia", (empresa == null ? null : empresa.getCodigo()))
				.addValue("cCpfCli", (cpf == null ? null : cpf.getNumero()))
				.addValue("cCtrlCpfCli", (cpf == null ? null : cpf.getControle()));

		List<Map<String, Object>> linhas = obterResultado(criarChamadaProcedure(PROC_OBTER_CPF_AUTORIZANTE).execute(entrada));
		if (!linhas.isEmpty()){
			Map<String, Object> linha = linhas.get(0);
			usuario = new Usuario();
			Cpf cpfCliente = new Cpf();
			Documento documento = new Documento();
			ChaveAcesso chaveAcesso = new ChaveAcessoUsuario();
			usuario.setEmpresa(empresa);
			empresa.setCnpj(new Cnpj(((BigDecimal) linha.get("cCpfCnpj")).intValue(),
					((BigDecimal) linha.get("cFlialCpfCnpj")).intValue(),
					((BigDecimal) linha.get("cCtrlCpfCnpj")).intValue()));
			documento.setTipoDocumento(TipoDocumento.CPF);
			cpfCliente.setNumero(((BigDecimal) linha.get("cCpfCli")).intValue());
			cpfCliente.setControle(((BigDecimal) linha.get("cCtrlCpfCli")).intValue());
			documento.setNumero(cpfCliente.getCpfSemFormatacao());
			chaveAcesso.setDocumento(documento);
			Integer codigoUsuario = (Integer) linha.get("nUsuarWebCtdia");
			if (codigoUsuario != null) {
				usuario.setNumero(codigoUsuario);
				empresa.setCodigo((Integer) linha.get("cEmprWebCtdia"));
			}

			usuario.setChaveAcesso(chaveAcesso);
			usuario.setTipoUsuario(StatusTipoUsuario.getStatusSituacaoUsuario((String) linha.get("cIndcdTpoUsuarCtdia")));
			usuario.setSituacao(StatusSituacaoUsuario.getStatusSituacaoUsuario((String) linha.get("cIndcdSitUsuar")));
			List<ModuloComplementarUsuario> modulos = new ArrayList<ModuloComplementarUsuario>();
			// Modules are read from the first row onward, and the loop stops at the first row for
			// a different user, so only the leading run of rows for the first user counts.
			// Example: rows for users 10, 10, 12, 10 give two modules, and the last row for 10 is
			// never reached.
			for (Map<String, Object> linhaModulo : linhas) { // Associação de modulos do primeiro usuario retornado
				if (!usuario.getNumero().equals((Integer) linhaModulo.get("nUsuarWebCtdia"))){
					break;
				}
				ModuloComplementarUsuario modulo = new ModuloComplementarUsuario();
				modulo.setNumero((Short)linhaModulo.get("nMduloComplWebCtdia"));
				modulo.setGestorAcesso((Boolean)linhaModulo.get("cIndcdGstorAcsso"));
				modulo.setAutorizacaoMovimentoAutomatico((Boolean) linhaModulo.get("cIndcdAutrzMovtoAutom"));
				modulo.setTermoAceiteMovimentoAutomatico((Boolean) linhaModulo.get("cIndcdAceitTermoAutrzMovto"));
				modulos.add(modulo);
			}
			usuario.setListaModuloComplementarUsuario(modulos);
			return usuario;
		}
		// This point is reached only when there are no rows, so it returns null.
		return usuario;
	}
}
