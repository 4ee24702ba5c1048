package br.com.elnoza.web.custodia.service.data.dao.dadosfundos.impl;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Conta;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Pessoa;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.PessoaFisica;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoPessoa;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.dadoscotista.bean.PerfilInvestidor;
import br.com.elnoza.web.custodia.service.business.dadosfundos.exception.FundosException;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Administrador;
import br.com.elnoza.web.custodia.service.business.fundos.bean.CalculoCota;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Custodiante;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Distribuidor;
import br.com.elnoza.web.custodia.service.business.fundos.bean.EmpresaFundos;
import br.com.elnoza.web.custodia.service.business.fundos.bean.FormaArredondamento;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.FundoIOF;
import br.com.elnoza.web.custodia.service.business.fundos.bean.FundoIR;
import br.com.elnoza.web.custodia.service.business.fundos.bean.FundoLimite;
import br.com.elnoza.web.custodia.service.business.fundos.bean.FundoParametro;
import br.com.elnoza.web.custodia.service.business.fundos.bean.FundoPerfomanceIndex;
import br.com.elnoza.web.custodia.service.business.fundos.bean.FundoPerformance;
import br.com.elnoza.web.custodia.service.business.fundos.bean.FundoRentabilidade;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Gestor;
import br.com.elnoza.web.custodia.service.business.fundos.bean.GrauCompensacaoIR;
import br.com.elnoza.web.custodia.service.business.fundos.bean.GrupoFundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.ModoContagemDias;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Operador;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PosicaoFundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PosicaoPatrimonioCotistaFundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.TipoAliquotaIR;
import br.com.elnoza.web.custodia.service.business.fundos.bean.TipoCalculoAniversario;
import br.com.elnoza.web.custodia.service.business.fundos.bean.TipoCalculoIOF;
import br.com.elnoza.web.custodia.service.business.fundos.bean.TipoCalculoLiquidacaoFinanceira;
import br.com.elnoza.web.custodia.service.business.fundos.bean.TipoCalculoPrazoIR;
import br.com.elnoza.web.custodia.service.business.fundos.bean.TipoCalculoRentabilidade;
import br.com.elnoza.web.custodia.service.business.fundos.bean.TipoCalculoTaxaPre;
import br.com.elnoza.web.custodia.service.business.fundos.bean.TipoFundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.TipoMetodoCompensacao;
import br.com.elnoza.web.custodia.service.business.fundos.bean.TipoPrazoCarteiraFundo;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.CriterioResgate;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.dadosfundos.IFundosDAO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

/**
 * Implementação da classe de acesso ao banco de dados dos fundos.
 */
public class FundosDAOImpl extends SpringJDBCBase implements IFundosDAO {

	// ==========================================================================
	// Nome dos objetos de banco de dados
	// ==========================================================================
	
	/**
	 * Procedure para listar os fundos a partir do perfil editado e do perfil do operador
	 */
	private static final String PROC_LISTAR_FUNDOS_EMPRESA_01 = "fundos.pSelListaFundosEmpresa01";
	
	/**
	 * Procedure para listar os fundos de uma determinada empresa
	 */
	private static final String PROC_LISTAR_FUNDOS_EMPRESA_02 = "fundos.pSelListaFundosEmpresa02";
	
	/**
	 * Procedure para listar os fundos de uma determinada empresa por modulo
	 */
	private static final String PROC_LISTAR_FUNDOS_EMPRESA_03 = "fundos.pSelListaFundosEmpresa03";
	
	/**
	 * Procedure para listar os fundos de uma determinada empresa
	 */
	private static final String PROC_LISTAR_FUNDOS_EMPRESA_04 = "fundos.pSelListaFundosEmpresa04";
	
	/**
	 * Procedure para listar os fundos de uma determinada empresa - DAC
	 */
	private static final String PROC_LISTAR_FUNDOS_EMPRESA_05 = "fundos.pSelListaFundosEmpresa05";
	
	/**
	 * Procedure para obter a lista de fundos de um determinado usuário
	 */
	private static final String PROC_LISTAR_FUNDOS_USUARIO = "fundos.pSelListaFundosUsuario01";
	
	/**
	 * Procedure para obter a lista de fundos vinculados ao perfil
	 */
	private static final String PROC_LISTAR_FUNDOS_PERFIL = "fundos.pSelListaFundosPerfil01";
	
	/**
	 * Procedure para obter a lista de fundos vinculados ao perfil - Novo modelo de vinculo
	 */
	private static final String PROC_LISTAR_FUNDOS_PERFIL_02 = "fundos.pSelListaFundosPerfil02";
	
	/**
	 * Procedure para atualizar a lista de fundos vinculados a um perfil
	 */
	private static final String PROC_ATUALIZAR_FUNDOS_USUARIO = "fundos.pMltListaFundosUsuario01";
	
	/**
	 * Procedure para obter a posicao do fundo
	 */
	private static final String PROC_OBTER_DADOS_POSICAO_FUNDO = "webproprietaria.pSelObterDadosPosicaoFundo01";
	
	/**
	 * Procedure para obter a os parametros do fundo
	 */
	private static final String PROC_OBTER_PARAM_FUNDOS = "webproprietaria.pSelObterParametrosFundo01";
	
	/**
	 * Procedure para obter a aliquota de ir fundo
	 */
	private static final String PROC_OBTER_IR_FUNDO = "webproprietaria.pSelObterIRFundo01";
	
	/**
	 * Procedure para obter os dado de iof do fundo
	 */
	private static final String PROC_OBTER_IOF_FUNDO = "webproprietaria.pSelObterIOFFundo01";
	
	/**
	 * Procedure para obter os dado cadastrais do fundo
	 */
	private static final String PROC_OBTER_DADOS_FUNDO = "webproprietaria.pSelObterDadosFundo01";
	
	/**
	 * Procedure para obter os dado cadastrais do fundo outroSistema
	 */
	private static final String PROC_OBTER_DADOS_BASICOS_FUNDO = "webproprietaria.pSelObterDadosBasicosFundo01";
	
	/**
	 * Procedure para obter os dado cadastrais do fundo
	 * Dados basicos da VENDA...
	 */
	private static final String PROC_OBTER_DADOS_CADASTRAIS_FUNDO = "webproprietaria.pSelObterDadosBasicosFundo02";
	
	/**
	 * Procedure para obter os dado de limite do fundo
	 */
	private static final String PROC_OBTER_LIMITES_FUNDO = "webproprietaria.pSelObterDadosLimitesFundo01";
	
	/**
	 * Procedure para obter os dados de performace do fundo
	 */
	private static final String PROC_OBTER_DADOS_PERFORMANCE_FUNDO = "webproprietaria.pSelObterDadosPerformaceFundo01";
	
	/**
	 * Procedure recuperar a rentabilidade do fundo
	 */
	private static final String PROC_RENTABILIDADE_FUNDO = "webproprietaria.pSelRentabilidadeFundo01";
	
	/**
	 * Procedure para obter a lista de grupos de fundos da empresa
	 */
	private static final String PROC_OBTER_GRUPO_FUNDOS_EMPRESA ="fundos.pSeltGrpFundoInvesWebCtdia01";
	
	/**
	 * Procedure para obter a lista de fundos pertencentes a um grupo de fundos
	 */
	private static final String PROC_OBTER_FUNDOS_GRUPO_EMPRESA ="fundos.pSelFundosGrupo01";
	
	/**
	 * Procedure para obter a lista de posicao dos cotistas a qual pertencem ao operador em uma determinada data
	 */
	private static final String PROC_OBTER_PATRIMONIO_OPERADOR = "webproprietaria.pSelPatrominioOperador02";
	
	/**
	 * Procedure para obter lista com o patrimonio do distribuidor em uma determinada data
	 */
	private static final String PROC_OBTER_PATROMINIO_DISTRIBUIDOR = "webproprietaria.pSelPatrominioDistribuidor01";
	
	/**
	 * Procedure para inserir grupo de fundo da empresa
	 */
	private static final String PROC_INSERIR_GRUPO_FUNDO = "fundos.pInstGrpFundoInvesWebCtdia01";
	
	/**
	 * Procedure para alterar um grupo de fundo
	 */
	private static final String PROC_ALTERAR_GRUPO_FUNDO = "fundos.pUpdtGrpFundoInvesWebCtdia01";
	
	/**
	 * Procedure para associar fundo ao grupo
	 */
	private static final String PROC_ASSOCIAR_FUNDO_NO_GRUPO = "fundos.pMltAssociarFundosGrupo01";
	
	/**
	 * Procedure para deletar um grupo de fundos
	 */
	private static final String PROC_DELETAR_GRUPO_FUNDO = "fundos.pDelRemoverGrupoFundos01";

	/**
	 * Procedure para obter o protocolo do termo de adesao do fundo na webVENDA
	 */
	private static final String PROC_OBTER_TERMO_FUNDO2 = "fundos.pSelObterTermoFundo02";
	
	/**
	 * Procedure para vincular um fundo ao cotista
	 */
	private static final String PROC_VINCULAR_FUNDO_COTISTA = "webproprietaria.pInsCOT_COTISTA_EXTRATO_FUNDO01";
	
	/**
	 * Procedure para listar logotipo por sistema externo
	 */
	private static final String PROC_OBTER_LOGO_CLIENTE_SISTEMA_EXTERNO = "fileserv.pSelLogoClienteSistemaExterno01";
	
	/**
	 * Procedure para buscar os fundos do cotista
	 */
	private static final String PROC_OBTER_FUNDOS_COTISTA = "webproprietaria.pSelFundosCotista03";
	
	/**
	 * Método responsável por atualizar a lista de fundos pertencentes a um perfil
	 * 
	 * @param listaFundo, perfil, perfilOperador.
	 * @throws FundosException caso a atualização não seja realizada com sucesso
	 */
	@Override
	public void atualizarListaFundos(List<Fundo> listaFundo, Perfil perfil, Perfil perfilOperador){
		/*
		 * Criando uma lista de fundos.
		 */
		StringBuilder mapa = new StringBuilder();
        // An empty list still produces a valid <MapaFundos></MapaFundos> document.
        mapa.append("<MapaFundos>\n");
        for (Fundo fundo : listaFundo){
            // Each selected fund becomes one element, for example <fundo id="42"/>. The whole list
            // is sent as one XML text that the procedure reads as the new set for the profile.
            mapa.append("<fundo id=\"" + fundo.getIdFundo() + "\"/>\n");
        }
        mapa.append("</MapaFundos>");
        
        /*
         * Definindo os parametros da Store Procedure.
         */
        SqlParameterSource entrada = new MapSqlParameterSource()
        		.addValue("cPrfilAcssoWebCtdia_OPERADOR", perfilOperador.getCodigo())
                .addValue("cPrfilAcssoWebCtdia", perfil.getCodigo())
                .addValue("mapaFundos", mapa.toString());

        /*
         * Obtendo a Store Procedure
         */
        List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure(PROC_ATUALIZAR_FUNDOS_USUARIO).execute(entrada));

        // These stay at -1 and "" when the procedure returns no rows. In that case the method
        // returns without error.
        int retorno = -1;
        String mensagem = "";
        
        /*
         * Realizando a consulta com sucesso.
         */
        for (Map<String, Object> linha : linhas){
            
            // Every row is checked, and the first non-zero cdRetorno aborts with that code and
            // message. A null cdRetorno throws NullPointerException when compared with zero.
            retorno = (Integer)linha.get("cdRetorno");
            mensagem = (String)linha.get("msgRetorno");
            
            /*
             * Se o retorno da pesquisa for diferente de 0 disparar uma exceçao.
             */
            if (retorno != 0){
                // The error is logged before the exception, so the procedure's code and message
                // are recorded even if a caller discards the exception.
                logManager.info(this, "Erro na alteração do cadastro de fundos. Code:" + retorno + " Message:" + mensagem);
                throw new FundosException(mensagem, String.valueOf(retorno));
            }
        }
        

	}
	
	
	
	/**
	 * Método responsável por gerar uma lista de fundos a partir do perfil editado e do perfil do operador
     * 
	 * @param perfilEditado e perfilOperador
	 * @return Uma lista de fundos
	 */
	@Override
	public List<Fundo> obterListaFundos(Perfil perfilEditado, Perfil perfilOperador){
	    
	    /*
		 * Criando uma nova lista para armazenar os fundos.
		 */
	    List<Fundo> retorno = new ArrayList<Fundo>();
	    
	    /*
	     * Definindo os parametros da Store Procedure.
	     */
	    SqlParameterSource entrada = new MapSqlParameterSource()
	    		.addValue("cPrfilAcssoWebCtdia_Editado", perfilEditado.getCodigo())
	    		.addValue("cPrfilAcssoWebCtdia_Operador", perfilOperador.getCodigo());

		/*
		 * Obtendo a Store Procedure
		 */
		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure(PROC_LISTAR_FUNDOS_EMPRESA_01).execute(entrada));

		/*
		 * Realizando a consulta com sucesso.
		 */
		for (Map<String, Object> linha : linhas){
		    Fundo fundo = new Fundo();
		    fundo.setIdFundo((Integer)linha.get("cFundoInvesWebCtdia"));
		    // The external fund code must be non-null because it is trimmed. The razão social is
		    // not trimmed.
		    fundo.setIdFundoExterno(((String)linha.get("cFundoInvesSistExter")).trim());
		    fundo.setRazaoSocial((String) linha.get("iFundoInvesWebCtdia"));
		    
		    // The CNPJ is stored in three numeric columns, number, branch and check digits. Each
		    // is reduced with intValue, which drops any fraction and wraps values beyond int
		    // range.
		    BigDecimal numeroCnpj = (BigDecimal)linha.get("cCnpjFundoInvesWebCtdia");
		    BigDecimal filialCnpj = (BigDecimal)linha.get("cFlialCnpjFundoInvesWebCtdia");
		    BigDecimal controleCnpj = (BigDecimal)linha.get("cCtrlCnpjFundoInvesWebCtdia");
		    
		    // A null branch is read as zero. The number and check-digit columns have no default
		    // and must be non-null.
		    if (filialCnpj == null) {
		    	filialCnpj = new BigDecimal("0000");
		    }
		    // For example, number 12345678, branch 1 and check digits 95 give new Cnpj(12345678,
		    // 1, 95). Any zero-padding of the parts is left to Cnpj.
		    fundo.setCnpj(new Cnpj(numeroCnpj.intValue(), filialCnpj.intValue(), controleCnpj.intValue()));
		    
		    retorno.add(fundo);
		    
		}
	    
	    return retorno;
	}

	/**
	 * Método responsável por gerar uma lista de fundos pertencentes a uma empresa de fundos
     * 
	 * @param pEmpresaFundos
	 * @return Uma lista de fundos
	 */
	@Override
	public List<Fundo> obterListaFundos(EmpresaFundos pEmpresaFundos){
	    
	    /*
		 * Criando uma nova lista para armazenar os fundos.
		 */
	    List<Fundo> retorno = new ArrayList<Fundo>();
	    
	    /*
	     * Definindo os parametros da Store Procedure.
	     */
	    SqlParameterSource entrada = new MapSqlParameterSource()
	    		.addValue("cEmprWebCtdia", pEmpresaFundos.getCodigo());

		/*
		 * Obtendo a Store Procedure
		 */
		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure(PROC_LISTAR_FUNDOS_EMPRESA_02).execute(entrada));

		/*
		 * Realizando a consulta com sucesso.
		 */
		for (Map<String, Object> linha : linhas){
		    Fundo fundo = new Fundo();
		    fundo.setIdFundo((Integer)linha.get("cFundoInvesWebCtdia"));
		    fundo.setIdFundoExterno(((String)linha.get("cFundoInvesSistExter")).trim());
		    fundo.setRazaoSocial((String) linha.get("iFundoInvesWebCtdia"));
		    
		    BigDecimal numeroCnpj = (BigDecimal)linha.get("cCnpjFundoInvesWebCtdia");
		    BigDecimal filialCnpj = (BigDecimal)linha.get("cFlialCnpjFundoInvesWebCtdia");
		    BigDecimal controleCnpj = (BigDecimal)linha.get("cCtrlCnpjFundoInvesWebCtdia");
		    
		    if (filialCnpj == null) {
		    	filialCnpj = new BigDecimal("0000");
		    }
		    fundo.setCnpj(new Cnpj(numeroCnpj.intValue(), filialCnpj.intValue(), controleCnpj.intValue()));
		    
		    // Every fund in this list shares the same EmpresaFundos instance passed in, not a
		    // copy.
		    fundo.setEmpresa(pEmpresaFundos);
		    
		    retorno.add(fundo);
		}
	    
	    return retorno;
	}

	
	/**
     * Implementação do método que lista os fundos por Empresa e por códigos de módulos.
     * 
     * @param pEmpresaFundos
     * @param modulo
     * @return Uma lista de fundos
     */
    @Override
    public List<Fundo> obterListaFundos(EmpresaFundos pEmpresaFundos, ModuloComplementar modulo){
        
	    /*
		 * Criando uma nova lista para armazenar os fundos.
		 */
	    List<Fundo> retorno = new ArrayList<Fundo>();
	    
	    /*
	     * Definindo os parametros da Store Procedure.
	     */
	    SqlParameterSource entrada = new MapSqlParameterSource()
	    		.addValue("cEmprWebCtdia", pEmpresaFundos.getCodigo())
	    		.addValue("nMduloComplWebCtdia", modulo.getNumero());

		/*
		 * Obtendo a Store Procedure
		 */
		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure(PROC_LISTAR_FUNDOS_EMPRESA_03).execute(entrada));

		/*
		 * Realizando a consulta com sucesso.
		 */
		for (Map<String, Object> linha : linhas){
		    Fundo fundo = new Fundo();
		    fundo.setIdFundo((Integer)linha.get("cFundoInvesWebCtdia"));
		    fundo.setIdFundoExterno(((String)linha.get("cFundoInvesSistExter")).trim());
		    fundo.setRazaoSocial((String) linha.get("iFundoInvesWebCtdia"));
		    
		    BigDecimal numeroCnpj = (BigDecimal)linha.get("cCnpjFundoInvesWebCtdia");
		    BigDecimal filialCnpj = (BigDecimal)linha.get("cFlialCnpjFundoInvesWebCtdia");
		    BigDecimal controleCnpj = (BigDecimal)linha.get("cCtrlCnpjFundoInvesWebCtdia");
		    
		    if (filialCnpj == null) {
		    	filialCnpj = new BigDecimal("0000");
		    }
		    fundo.setCnpj(new Cnpj(numeroCnpj.intValue(), filialCnpj.intValue(), controleCnpj.intValue()));
		    
		    fundo.setEmpresa(pEmpresaFundos);
		    
		    retorno.add(fundo);
		}
	    
	    return retorno;
    }

	/**
	 * Método responsável por gerar uma lista de fundos das empresas informadas em xml
	 * 
	 * @param pXmlEmpresas xml com as empresas
	 * @param pPerfil perfil
	 * @return Uma lista de fundos
	 */
	@Override
	public List<Fundo> obterListaFundos(String pXmlEmpresas, Perfil pPerfil){
		// The three-argument overload does the work. Only the procedure name differs from
		// obterListaFundosDAC.
		return obterListaFundos(pXmlEmpresas, pPerfil, PROC_LISTAR_FUNDOS_EMPRESA_04);
	}

	/**
	 * Método responsável por gerar uma lista de fundos das empresas informadas em xml - DAC
	 * 
	 * @param pXmlEmpresas xml com as empresas
	 * @param pPerfil perfil
	 * @return Uma lista de fundos
	 */
	@Override
	public List<Fundo> obterListaFundosDAC(String pXmlEmpresas, Perfil pPerfil){
		// This uses the same mapping as obterListaFundos with the XML, but calls the DAC
		// procedure.
		return obterListaFundos(pXmlEmpresas, pPerfil, PROC_LISTAR_FUNDOS_EMPRESA_05);
	}

	/**
	 * Método responsável por gerar uma lista de fundos das empresas informadas em xml
	 * usando a procedure informada
	 * 
	 * @param pXmlEmpresas xml com as empresas
	 * @param pPerfil perfil
	 * @param procedure nome da procedure a ser executada
	 * @return Uma lista de fundos
	 */
	public List<Fundo> obterListaFundos(String pXmlEmpresas, Perfil pPerfil, String procedure){
	    
	    /*
		 * Criando uma nova lista para armazenar os fundos.
		 */
	    List<Fundo> retorno = new ArrayList<Fundo>();
	    
	    /*
	     * Definindo os parametros da Store Procedure.
	     */
	    SqlParameterSource entrada = new MapSqlParameterSource()
	    		.addValue("ParametrosAdicionais", pXmlEmpresas)
	    		.addValue("cPrfil", pPerfil.getCodigo());

		/*
		 * Obtendo a Store Procedure
		 */
		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure(procedure).execute(entrada));

		/*
		 * Realizando a consulta com sucesso.
		 */
		for (Map<String, Object> linha : linhas){
		    Fundo fundo = new Fundo();
		    fundo.setIdFundo((Integer)linha.get("cFundoInvesWebCtdia"));
		    fundo.setIdFundoExterno(((String)linha.get("cFundoInvesSistExter")).trim());
		    fundo.setRazaoSocial((String) linha.get("iFundoInvesWebCtdia"));
		    
		    BigDecimal numeroCnpj = (BigDecimal)linha.get("cCnpjFundoInvesWebCtdia");
		    BigDecimal filialCnpj = (BigDecimal)linha.get("cFlialCnpjFundoInvesWebCtdia");
		    BigDecimal controleCnpj = (BigDecimal)linha.get("cCtrlCnpjFundoInvesWebCtdia");
		    
		    if (filialCnpj == null) {
		    	filialCnpj = new BigDecimal("0000");
		    }
		    fundo.setCnpj(new Cnpj(numeroCnpj.intValue(), filialCnpj.intValue(), controleCnpj.intValue()));
		    
		    retorno.add(fundo);
		}
	    
	    return retorno;
	}
	
	/**
	 * Método responsável por gerar uma lista de fundos pertencentes ao perfil
     * 
	 * @param perfil
	 * @return Uma lista de fundos
	 */
	@Override
	public List<Fundo> obterListaFundos02(Perfil perfil){
	    /*
		 * Criando uma nova lista para armazenar os fundos.
		 */
	    List<Fundo> retorno = new ArrayList<Fundo>();
	    
	    /*
	     * Definindo os parametros da Store Procedure.
	     */
	    SqlParameterSource entrada = new MapSqlParameterSource()
	    		.addValue("cPrfilAcssoWebCtdia", perfil.getCodigo());

		/*
		 * Obtendo a Store Procedure
		 */
		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure(PROC_LISTAR_FUNDOS_PERFIL_02).execute(entrada));

		/*
		 * Realizando a consulta com sucesso.
		 */
		for (Map<String, Object> linha : linhas){
		    Fundo fundo = new Fundo();
		    fundo.setIdFundo((Integer)linha.get("cFundoInvesWebCtdia"));
		    fundo.setIdFundoExterno(((String)linha.get("cFundoInvesSistExter")).trim());
		    fundo.setRazaoSocial((String) linha.get("iFundoInvesWebCtdia"));
		    
		    BigDecimal numeroCnpj = (BigDecimal)linha.get("cCnpjFundoInvesWebCtdia");
		    BigDecimal filialCnpj = (BigDecimal)linha.get("cFlialCnpjFundoInvesWebCtdia");
		    BigDecimal controleCnpj = (BigDecimal)linha.get("cCtrlCnpjFundoInvesWebCtdia");
		    
		    // As in the other listing methods, a null branch number here is replaced by zero.
		    if (filialCnpj == null) {
		    	filialCnpj = new BigDecimal("0000");
		    }
		    fundo.setCnpj(new Cnpj(numeroCnpj.intValue(), filialCnpj.intValue(), controleCnpj.intValue()));
		    
		    Empresa empresa = new Empresa();
		    // The company carries only its internal code. No name or external code is filled.
		    empresa.setCodigo((Integer)linha.get("cEmprWebCtdia"));
		    
		    fundo.setEmpresa(empresa);
		    
		    retorno.add(fundo);
		    
		}
	    
	    return retorno;
	}
	
	/**
	 * Método responsável por gerar uma lista de fundos pertencentes a um usuário
     * 
	 * @param pUsuario e modulo
	 * @return Uma lista de fundos
	 */
	@Override
	public List<Fundo> obterListaFundos(Usuario pUsuario, ModuloComplementar modulo){
	    
	    /*
		 * Criando uma nova lista para armazenar os fundos.
		 */
	    List<Fundo> retorno = new ArrayList<Fundo>();
	    
	    /*
	     * Definindo os parametros da Store Procedure.
	     */
	    SqlParameterSource entrada = new MapSqlParameterSource()
	    		.addValue("nUsuarWebCtdia", pUsuario.getNumero())
	    		.addValue("nMduloComplWebCtdia", modulo.getNumero());

		/*
		 * Obtendo a Store Procedure
		 */
		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure(PROC_LISTAR_FUNDOS_USUARIO).execute(entrada));

		/*
		 * Realizando a consulta com sucesso.
		 */
		for (Map<String, Object> linha : linhas){
		    Fundo fundo = new Fundo();
		    fundo.setIdFundo((Integer)linha.get("cFundoInvesWebCtdia"));
		    fundo.setIdFundoExterno(((String)linha.get("cFundoInvesSistExter")).trim());
		    fundo.setRazaoSocial((String) linha.get("iFundoInvesWebCtdia"));
		    
		    BigDecimal numeroCnpj = (BigDecimal)linha.get("cCnpjFundoInvesWebCtdia");
		    BigDecimal filialCnpj = (BigDecimal)linha.get("cFlialCnpjFundoInvesWebCtdia");
		    BigDecimal controleCnpj = (BigDecimal)linha.get("cCtrlCnpjFundoInvesWebCtdia");
		    
		    if (filialCnpj == null) {
		    	filialCnpj = new BigDecimal("0000");
		    }
		    fundo.setCnpj(new Cnpj(numeroCnpj.intValue(), filialCnpj.intValue(), controleCnpj.intValue()));
		    
		    EmpresaFundos empresaFundos = new EmpresaFundos();
		    // The company built here carries only its trimmed external code and razão social, and
		    // a new instance is created for each fund. cEmprCtdiaExter must be non-null.
		    empresaFundos.setCodigoExterno(((String)linha.get("cEmprCtdiaExter")).trim());
		    empresaFundos.setRazaoSocial((String) linha.get("iRzScial"));
		    
		    fundo.setEmpresa(empresaFundos);
		    
		    retorno.add(fundo);
		}
	    
	    return retorno;
	}

	/**
	 * Obtendo os dados da posicao do fundo
	 * 
	 * @param pFundo
	 *            Fundo
	 */
	@Override
	public void obterDadosPosicaoFundo(Fundo pFundo) {
		/*
	     * Definindo os parametros da Store Procedure.
	     */
	    SqlParameterSource entrada = new MapSqlParameterSource()
	    		.addValue("cCodigoFundo", pFundo.getIdFundoExterno());

		/*
		 * Obtendo a Store Procedure
		 */
		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedureLegado(PROC_OBTER_DADOS_POSICAO_FUNDO).execute(entrada));
		List<PosicaoFundo> lstPosicaoFundo = new ArrayList<PosicaoFundo>();
		
		for (Map<String, Object> linha : linhas){
			PosicaoFundo posicaoFundo = new PosicaoFundo();
			// The flag set here is always overwritten by the if/else below.
			posicaoFundo.setAberto(true);
			
			// Only an exact, case-sensitive "F" marks the position as closed. Any other value,
			// including lowercase "f", leaves it open. A null indicator throws
			// NullPointerException.
			if (((String)linha.get("IC_AF_POSICAO")).equals("F")) {
				posicaoFundo.setAberto(false);
			} else {
				posicaoFundo.setAberto(true);
			}
			
			// The three quota values must be non-null Doubles. Each one becomes a BigDecimal
			// through its shortest decimal text.
			posicaoFundo.setValorCotaAbertura(new BigDecimal(((Double) linha.get("VL_COTA_ABERTURA")).toString()));
			posicaoFundo.setValorCotaFechamento(new BigDecimal(((Double) linha.get("VL_COTA_FECHAMENTO")).toString()));
			posicaoFundo.setValorCotaPrePfee(new BigDecimal(((Double) linha.get("VL_COTA_PRE_PFEE")).toString()));
			
			lstPosicaoFundo.add(posicaoFundo);
		}
		
		// The fund's position list is replaced even when the procedure returns no rows, leaving it
		// empty.
		pFundo.setPosicaoFundo(lstPosicaoFundo);

	}
	
	/**
     * Obtendo os parâmetros do fundo
     * 
     * @param fundo
     *            Fundo
     */
	@Override
	public void obterParametrosFundo(Fundo fundo) {
		
		/*
		 * Define os parâmetros da Store Procedure
		 */
	    SqlParameterSource entrada = new MapSqlParameterSource()
	    		.addValue("cCodigoFundo", fundo.getIdFundoExterno());

		/*
		 * Obtendo a Store Procedure
		 */
		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedureLegado(PROC_OBTER_PARAM_FUNDOS).execute(entrada));
		
		/*
		 * Validando os resultados
		 */
		if (linhas.isEmpty()) {
			// This and the other single-record loaders throw error code "-1" when there is no row.
			// When there are several rows, only the first is used.
			throw new FundosException("Não existem registros válidos de parâmetros para o Fundo", "-1");
		}
		
		/*
		 * Capturando o primeiro registro a consulta
		 */
		Map<String, Object> linha = linhas.get(0);
		FundoParametro fundoParametro = new FundoParametro();
		fundoParametro.setModoContagemDiasLiqFinanceiraAplicacao(ModoContagemDias.getModoContagemDias(((String) linha.get("IC_UC_CALC_DIAS_FINAN_ENT"))));
		fundoParametro.setModoContagemDiasLiqFinanceiraResgate(ModoContagemDias.getModoContagemDias(((String) linha.get("IC_UC_CALC_DIAS_FINAN_SAI"))));
		fundoParametro.setModoContagemDiasLiqFisicaAplicacao(ModoContagemDias.getModoContagemDias(((String) linha.get("IC_UC_CALC_DIAS_FIS_ENT"))));
		fundoParametro.setModoContagemDiasLiqFisicaResgate(ModoContagemDias.getModoContagemDias(((String) linha.get("IC_UC_CALC_DIAS_FIS_SAI"))));
		// The flag is true only for an exact uppercase "S". Most other flags below accept either
		// case.
		fundoParametro.setFeitoConferido(Boolean.valueOf(((String)linha.get("IC_SN_FEITO_CONFERIDO")).equals("S")));
		// The day counts and decimal places are cast to Integer. A null column passes through as
		// null, while a different numeric type throws ClassCastException.
		fundoParametro.setQuantidadeDiasLiqFinanceiraAplicacao((Integer)linha.get("QT_DIAS_LIQ_FINAN_ENTRADA"));
		fundoParametro.setQuantidadeDiasLiqFinanceiraResgate((Integer)linha.get("QT_DIAS_LIQ_FINAN_SAIDA"));
		fundoParametro.setQuantidadeDiasLiqFisicaAplicacao((Integer)linha.get("QT_DIAS_LIQ_FIS_ENTRADA"));
		fundoParametro.setQuantidadeDiasLiqFisicaResgate((Integer)linha.get("QT_DIAS_LIQ_FIS_SAIDA"));
		fundoParametro.setPenaltyFee(((String)linha.get("IC_SN_PENALTY")).equals("S"));
		fundoParametro.setInicioValidade((Date)linha.get("DT_INICIO_VALIDADE"));
		fundoParametro.setFimValidade((Date)linha.get("DT_FIM_VALIDADE"));
		fundoParametro.setHoraInicioMovimento((Date)linha.get("HR_INICIO_MOVIMENTO"));
		fundoParametro.setHoraFimMovimento((Date)linha.get("HR_FIM_MOVIMENTO"));
		
        // This flag, along with exclusivo, BacenJud, dupla liquidação and investidor profissional,
        // is set only when the column is non-null. When it is null, the field keeps its default.
        // All other S/N columns must be non-null.
        String snAplicacao = (String)linha.get("IC_SN_APLICACAO");
        if (snAplicacao != null) {
            fundoParametro.setPermiteAplicacao(snAplicacao.equalsIgnoreCase("S"));
        }
		
		fundoParametro.setPermiteResgate( (((String)linha.get("IC_SN_RESGATE")).equalsIgnoreCase("S")));
		if((String)linha.get("IC_SN_BACENJUD") != null){
			fundoParametro.setExibirSaldoBacenJudiciario(((String)linha.get("IC_SN_BACENJUD")).equalsIgnoreCase("S"));
		}
		fundoParametro.setCriterioResgateDefault(CriterioResgate.getCriterioResgate((String)linha.get("CD_CRITERIO_RESGATE")));
		fundoParametro.setExclusivoInvestidorQualificado(((String)linha.get("IC_SN_INV_QUALIFICADO")).equalsIgnoreCase("S"));
		fundoParametro.setEncerraTermo(((String)linha.get("IC_SN_ENCERRA_TERMO")).equalsIgnoreCase("S"));
		
		fundoParametro.setDataUltimoRegulamento((Date)linha.get("DT_ULTIMO_REGULAMENTO"));
		
		PerfilInvestidor perfilInvest = new PerfilInvestidor();
		perfilInvest.setCodigo(((String)linha.get("CD_PERFIL_INVEST")));
		
		fundoParametro.setPerfilInvestidor(perfilInvest);

		TipoFundo tpFundo = new TipoFundo();
		tpFundo.setCodigo(((String)linha.get("CD_TIPO_FUNDO")));
		tpFundo.setDescricao(((String)linha.get("DS_TIPO_FUNDO")));
		
		fundoParametro.setTipoFundo(tpFundo);

		fundoParametro.setCalculoAniversario(TipoCalculoAniversario.getTipoCalculoAniversario((String)linha.get("IC_AC_CALCULO_ANIVER")));
		fundoParametro.setCalculoCota(CalculoCota.getCalculoCota((String)linha.get("IC_AF_CALCULO_COTA")));
		fundoParametro.setQuantidadeDiasAniversario((Integer)linha.get("QT_DIAS_ANIVERSARIO"));
		fundoParametro.setCalculoRentabilidade(TipoCalculoRentabilidade.getTipoCalculoRentabilidade((String)linha.get("IC_UP_CALCULO_RENTAB")));
		fundoParametro.setQuantidadeDiasCarenciaInicial((Integer)linha.get("QT_DIAS_CARENCIA"));
		fundoParametro.setCasasDecimaisQuantidadeCota((Integer)linha.get("QT_DECIMAL_QTDE_COTAS"));
		fundoParametro.setMetodoArredondamentoQuantidadeCotas(FormaArredondamento.getFormaArredondamento(((String)linha.get("IC_AT_QUANTIDADE_COTAS"))));
		fundoParametro.setCasasDecimaisValorCota((Integer)linha.get("QT_DECIMAL_VALOR_COTA"));
		fundoParametro.setMetodoArredondamentoValorCota(FormaArredondamento.getFormaArredondamento(((String)linha.get("IC_AT_VALOR_COTA"))));
		fundoParametro.setCasasDecimaisFinanceiro((Integer)linha.get("QT_DECIMAL_FINANCEIRO"));
		fundoParametro.setMetodoArredondamentoFinanceiro(FormaArredondamento.getFormaArredondamento(((String)linha.get("IC_AT_FINANCEIRO"))));
		fundoParametro.setPerformaceFee(((String)linha.get("IC_SN_PERFORMANCE")).equalsIgnoreCase("S"));
		fundoParametro.setLimitarMovimentacoes(((String)linha.get("IC_SN_LIMITE_MOVIMENTO")).equalsIgnoreCase("S"));
		fundoParametro.setFundoTerceiros(((String)linha.get("IC_SN_FUNDO_TERCEIRO")).equalsIgnoreCase("S"));
		fundoParametro.setFmpFgts(((String)linha.get("IC_SN_FMP_FGTS")).equalsIgnoreCase("S"));
		fundoParametro.setCompensacaoIR(((String)linha.get("IC_SN_COMPENSACAO_IR")).equalsIgnoreCase("S"));
		fundoParametro.setEmDistribuicao(((String)linha.get("IC_SN_DISTRIBUIDO")).equalsIgnoreCase("S"));
		fundoParametro.setResgateIR(((String)linha.get("IC_SN_IR_AUTOMATICO")).equalsIgnoreCase("S"));
		fundoParametro.setFeriadoTipoBolsa(((String)linha.get("IC_SN_FERIADO_BOLSA")).equalsIgnoreCase("S"));
		if((String)linha.get("IC_SN_DUPLA_LIQ_FISICA") != null){
			fundoParametro.setDuplaLiquidacaoFisica(((String)linha.get("IC_SN_DUPLA_LIQ_FISICA")).equalsIgnoreCase("S"));
		}else{
			// A null value here is only logged. The double physical settlement flag keeps its
			// default and loading continues.
			logManager.info(this, "Erro no domínio do campo IC_SN_DUPLA_LIQ_FISICA que esta cadastrado com null ao invés de S ou N");
		}
			
        String snExclusivo = (String)linha.get("IC_SN_EXCLUSIVO");
        if (snExclusivo != null) {
            fundoParametro.setFundoExclusivo(snExclusivo.equalsIgnoreCase("S"));
        }
		
		fundoParametro.setFeriadoTipoBancario(((String)linha.get("IC_SN_FERIADO_BANCARIO")).equalsIgnoreCase("S"));
		fundoParametro.setCalculoLiquidacaoFinanceira(TipoCalculoLiquidacaoFinanceira.getTipoCalculoLiquidacaoFinanceira((String)linha.get("IC_MF_PARAM_CALC_DT_LIQ_FIN")));
		fundoParametro.setMetodoCompensacao(TipoMetodoCompensacao.getTipoMetodoCompensacao((String)linha.get("IC_BL_CALCULO_REND_COMPENSACAO")));
		
		// Tratamento de fundos exclusivos aos investidores profissionais
        String snExclusivoInvestidorProfissional = (String)linha.get("IC_SN_INV_PROFISSIONAL");
        if (snExclusivoInvestidorProfissional != null) {
            fundoParametro.setExclusivoInvestidorProfissional(snExclusivoInvestidorProfissional.equalsIgnoreCase("S"));
        }
		
		Conta contaDespesa = new Conta(); 
		contaDespesa.setBanco((Integer)linha.get("ID_BANCO_FUNDO"));
		contaDespesa.setAgencia((String)linha.get("CD_AGENCIA_FUNDO"));
		contaDespesa.setConta((String)linha.get("CD_CONTA_FUNDO"));
		contaDespesa.setDigitoConta((String)linha.get("CD_COMPL_CONTA_FUNDO"));
		
		fundoParametro.setContaDespesa(contaDespesa);
		
		Conta contaCompensacao = new Conta();

		// ID_BANCO_CCI_FUNDO must be non-null, because it is trimmed before the check. After
		// trimming, it must be empty or a number parsable by Integer.valueOf; for example, " 237 "
		// gives 237.
		String bancoCCI = ((String)linha.get("ID_BANCO_CCI_FUNDO")).trim();
		if(StringUtils.isNotEmpty(bancoCCI)) {
		    contaCompensacao.setBanco(Integer.valueOf(bancoCCI));
		}
		
		// The compensation account keeps each field unset when its column is null or empty. Unlike
		// the bank code above, these columns are not trimmed, so a field of blanks is stored as
		// is.
		String agenciaCCI = (String)linha.get("CD_AGENCIA_CCI_FUNDO");
        if(StringUtils.isNotEmpty(agenciaCCI)) {
            contaCompensacao.setAgencia(agenciaCCI);
        }
        
        String contaCCI = (String)linha.get("CD_CONTA_CCI_FUNDO");
        if(StringUtils.isNotEmpty(contaCCI)) {
            contaCompensacao.setConta(contaCCI);
        }
        
        String digitoContaCCI = (String)linha.get("CD_COMPL_CONTA_CCI_FUNDO");
        if(StringUtils.isNotEmpty(digitoContaCCI)) {
            contaCompensacao.setDigitoConta(digitoContaCCI);
        }

		fundoParametro.setContaCompensacao(contaCompensacao);
		
		//LISTA DE BENCHMARK
		String benchMark = (String)linha.get("CD_INDEXADOR");
		// The benchmark list is created only when CD_INDEXADOR is present, and it then holds just
		// that one code. Otherwise the list stays as FundoParametro initialises it.
		if(benchMark != null){
			List<String> listaBenchmark = new ArrayList<String>();
			listaBenchmark.add(benchMark);
			
			fundoParametro.setBenchmarkIndexador(listaBenchmark);
		}
		
		fundoParametro.setMaximaParticipacaoCotista((Integer)linha.get("QT_ENQUADR_MAXIMA_COTISTA"));
		
		fundo.setFundoParametro(fundoParametro);
	}
	
	/**
     * Obtendo os dados de IR do fundo
     * 
     * @param fundo
     *            Fundo
     */
	@Override
	public void obterDadosIRFundo(Fundo fundo) {
		
		/*
		 * Definindo os parâmetros
		 */
	    SqlParameterSource entrada = new MapSqlParameterSource()
	    	.addValue("cCodigoFundo", fundo.getIdFundoExterno());

		/*
		 * Obtendo a Store Procedure
		 */
		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedureLegado(PROC_OBTER_IR_FUNDO).execute(entrada));
		
		/*
		 * Validando os resultados
		 */
		if (linhas.isEmpty()) {
			throw new FundosException("Não existem registros válidos de IR para o Fundo", "-1");
		}
		
		/*
		 * Capturando o primeiro registro a consulta
		 */
		Map<String, Object> linha = linhas.get(0);
		FundoIR fundoIR = new FundoIR();
		// The IR rate must be non-null. Double.toString turns a value such as 22.5 into the
		// BigDecimal 22.5.
		fundoIR.setPercentualAliquota(new BigDecimal(((Double) linha.get("PC_ALIQUOTA_IR")).toString())); 
		// Average-cost calculation is enabled only by an exact uppercase "S".
		fundoIR.setCalcularPeloCustoMedio( ((String)linha.get("IC_SN_CUSTO_MEDIO")).equals("S"));
		GrauCompensacaoIR compensacaoIR = new GrauCompensacaoIR();
		compensacaoIR.setCodigo((String)linha.get("CD_COMPENSACAO_IR"));
		fundoIR.setGrauCompensacao(compensacaoIR);
		fundoIR.setTipoPrazoCarteiraFundo(TipoPrazoCarteiraFundo.getTipoAliquotaIR(((String)linha.get("IC_LC_CARTEIRA_FUNDO"))));
		fundoIR.setTipoAliquota(TipoAliquotaIR.getTipoAliquotaIR(((String)linha.get("IC_FC_ALIQUOTA"))));
		fundoIR.setFormaCalculoPrazoIR(TipoCalculoPrazoIR.getTipoCalculoPrazoIR((String)linha.get("IC_AC_CALCULO_IR")));
		
		fundo.setFundoIR(fundoIR);
	}
	
	/**
     * Obtendo os dados IOF do fundo
     * 
     * @param fundo
     *            Fundo
     */
	@Override
	public void obterDadosIOFFundo(Fundo fundo) {
		
		/*
		 * Definindo os parâmetros
		 */
	    SqlParameterSource entrada = new MapSqlParameterSource()
	    		.addValue("cCodigoFundo", fundo.getIdFundoExterno());

		/*
		 * Obtendo a Store Procedure
		 */
		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedureLegado(PROC_OBTER_IOF_FUNDO).execute(entrada));
		
		/*
		 * Validando os resultados
		 */
		if (linhas.isEmpty()) {
			throw new FundosException("Não existem registros válidos de IOF para o Fundo", "-1");
		}
		
		/*
		 * Capturando o primeiro registro a consulta
		 */
		Map<String, Object> linha = linhas.get(0);
		FundoIOF fundoIOF = new FundoIOF();
		fundoIOF.setTipoCalculoIOF(TipoCalculoIOF.getTipoCalculoIOF(((String)linha.get("IC_AC_CALCULO_IOF"))));
		// The redemption IOF rate must be non-null. The start and end dates may be null.
		fundoIOF.setAliquotaResgate(new BigDecimal(((Double) linha.get("PC_IOF_RESGATE")).toString())); 
		fundoIOF.setDataInicioIOF((Date)linha.get("DT_INICIO_IOF"));
		fundoIOF.setDataTerminoIOF((Date)linha.get("DT_FIM_IOF"));
		fundo.setFundoIOF(fundoIOF);
	}


	/**
     * Obtendo os dados cadastrais do fundo
     * 
     * @param fundo
     *            Fundo
     */
	@Override
	public void obterDadosFundo(Fundo fundo) {
		
		/*
		 * Definindo os parâmetros
		 */
	    SqlParameterSource entrada = new MapSqlParameterSource()
	    		.addValue("cCodigoFundo", fundo.getIdFundoExterno());

		/*
		 * Obtendo a Store Procedure
		 */
		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedureLegado(PROC_OBTER_DADOS_FUNDO).execute(entrada));
		
		/*
		 * Validando os resultados
		 */
		if (linhas.isEmpty()) {
			throw new FundosException("Não existem registros válidos para DadosFundo", "-1");
		}
		
		/*
		 * Capturando o primeiro registro a consulta
		 */
		Map<String, Object> linha = linhas.get(0);
		
		fundo.setDataConstituicao((Date)linha.get("DT_CONSTITUICAO"));
		fundo.setCodigoISIN((String)linha.get("CD_ISIN"));
		fundo.setDataInclusao((Date)linha.get("DT_INCLUSAO"));
		fundo.setDataAlteracao((Date)linha.get("DT_ALTERACAO"));
		fundo.setCodigoSTI((String)linha.get("CD_STI"));
		fundo.setNomeFantasia((String)linha.get("NM_ABREVIADO"));
		fundo.setFormaConstituicao((String)linha.get("CD_INTERFACE_9"));
	}
	
	/**
     * Obtendo os dados limites do fundo
     * 
     * @param fundo
     *            Fundo
     */
	@Override
	public void obterDadosLimitesFundo(Fundo fundo) {
		
		/*
		 * Definindo os parâmetros
		 */
	    SqlParameterSource entrada = new MapSqlParameterSource()
    		.addValue("cCodigoFundo", fundo.getIdFundoExterno());

		/*
		 * Obtendo a Store Procedure
		 */
		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedureLegado(PROC_OBTER_LIMITES_FUNDO).execute(entrada));
		
		/*
		 * Validando os resultados
		 */
		if (linhas.isEmpty()) {
			throw new FundosException("Não existem registros válidos de Limites para o Fundo", "-1");
		}
		
		/*
		 * Capturando o primeiro registro a consulta
		 */
		Map<String, Object> linha = linhas.get(0);
		FundoLimite fundoLimite = new FundoLimite();
		fundoLimite.setInicioValidade((Date)linha.get("DT_INICIO_LIMITE"));
		fundoLimite.setFimValidade((Date)linha.get("DT_FIM_LIMITE"));
		// All six limit amounts must be non-null. A missing limit stops the load with
		// NullPointerException instead of leaving that limit unset.
		fundoLimite.setAplicacaoValorMinimo(new BigDecimal(((Double) linha.get("VL_APLICACAO_MINIMO")).toString()));
		fundoLimite.setAplicacaoValorMaximo(new BigDecimal(((Double) linha.get("VL_APLICACAO_MAXIMO")).toString()));
		fundoLimite.setAplicacaoValorInicialMinimo(new BigDecimal(((Double) linha.get("VL_APLICACAO_INICIAL")).toString()));
		fundoLimite.setResgateValorMinimo(new BigDecimal(((Double) linha.get("VL_RESGATE_MINIMO")).toString()));
		fundoLimite.setResgateValorMaximo(new BigDecimal(((Double) linha.get("VL_RESGATE_MAXIMO")).toString()));
		fundoLimite.setResgateSaldoMinimo(new BigDecimal(((Double) linha.get("VL_SALDO_MINIMO")).toString()));

		fundo.setFundoLimite(fundoLimite);
	}

	/**
     * Obtendo os dados performance do fundo
     * 
     * @param pFundo
     *            Fundo
     */
	@Override
	public void obterDadosPerformanceFundo(Fundo pFundo) {
		
		/*
		 * Definindo os parâmetros
		 */
	    SqlParameterSource entrada = new MapSqlParameterSource()
    		.addValue("cCodigoFundo", pFundo.getIdFundoExterno());

		/*
		 * Obtendo a Store Procedure
		 */
		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedureLegado(PROC_OBTER_DADOS_PERFORMANCE_FUNDO).execute(entrada));
		
		
		/*
		 * Validando os resultados
		 */
		if (linhas.isEmpty()) {
			throw new FundosException("Não existem registros válidos de Performance para o Fundo", "-1");
		}
		
		/*
		 * Capturando o primeiro registro a consulta
		 */
		Map<String, Object> linha = linhas.get(0);
		FundoPerformance fundoPerformance = new FundoPerformance();
		// Each S/N flag here must be non-null. equalsIgnoreCase is called on the column value
		// itself.
		fundoPerformance.setDuploIndexador( ((String)linha.get("IC_SN_DUPLO_INDEXADOR")).equalsIgnoreCase("S"));
		fundoPerformance.setCdCriterioUtilizacao((String)linha.get("CD_CRITERIO"));
		fundoPerformance.setCalculoVariacao(((String)linha.get("IC_SN_CALCULO_VARIACAO")).equalsIgnoreCase("S"));
		fundoPerformance.setCdTipoCalculoRecolhimento((String)linha.get("CD_TIPO_RECOLHIMENTO"));
		
		FundoPerfomanceIndex fundoPerformanceIndex1 = new FundoPerfomanceIndex();
		fundoPerformanceIndex1.setCdIndexadorPerformance((String)linha.get("CD_INDEXADOR_PERFORMANCE"));
		// Double.toString keeps the shortest decimal form of the value. For example, 0.2 becomes
		// the BigDecimal 0.2 and not its binary expansion.
		fundoPerformanceIndex1.setPercentualAliquotaPerformance(new BigDecimal(((Double) linha.get("PC_ALIQUOTA_PERFORMANCE")).toString()));
		fundoPerformanceIndex1.setPercentualAliquotaIndexador(new BigDecimal(((Double) linha.get("PC_ALIQUOTA_INDEXADOR")).toString()));
		fundoPerformanceIndex1.setCalculoRendimentoNegativo(((String)linha.get("IC_SN_RENDIMENTO_NEGATIVO")).equalsIgnoreCase("S"));
		fundoPerformanceIndex1.setProRataPorDias(ModoContagemDias.getModoContagemDias((String) linha.get("IC_UC_PRO_RATA")));
		fundoPerformanceIndex1.setCdApropriacao((String)linha.get("CD_APROPRIACAO"));
		fundoPerformanceIndex1.setValorTetoIndexador(((String)linha.get("IC_SN_INDEXADOR_TETO")).equalsIgnoreCase("S"));
		
		// The ceiling rate is the only nullable rate in each index. When it is absent, the maximum
		// rate stays unset. The other PC_ columns must be non-null or the unboxing to Double
		// fails.
		Double aliquotaTeto = (Double) linha.get("PC_ALIQUOTA_TETO");
		if(aliquotaTeto != null){
			fundoPerformanceIndex1.setPercentualAliquotaMaximaTeto(new BigDecimal(aliquotaTeto.toString()));
		}
		fundoPerformanceIndex1.setPercentualTaxaPre(new BigDecimal(((Double) linha.get("PC_ALIQUOTA_TAXA")).toString()));
		fundoPerformanceIndex1.setQtdDiasTaxaBase((Integer)linha.get("QT_DIAS_BASE_TAXA"));
		fundoPerformanceIndex1.setTipoCalculoTaxaPre(TipoCalculoTaxaPre.getTipoCalculoTaxaPre((String) linha.get("IC_EL_TAXA")));
		fundoPerformanceIndex1.setProRataPorDiasTaxaPre(ModoContagemDias.getModoContagemDias((String) linha.get("IC_UC_DIAS")));
		
		
		FundoPerfomanceIndex fundoPerformanceIndex2 = new FundoPerfomanceIndex();
		fundoPerformanceIndex2.setCdIndexadorPerformance((String)linha.get("CD_INDEXADOR_PERFORMANCE_2"));
		fundoPerformanceIndex2.setPercentualAliquotaPerformance(new BigDecimal(((Double) linha.get("PC_ALIQUOTA_PERFORMANCE_2")).toString()));
		fundoPerformanceIndex2.setPercentualAliquotaIndexador(new BigDecimal(((Double) linha.get("PC_ALIQUOTA_INDEXADOR_2")).toString()));
		fundoPerformanceIndex2.setCalculoRendimentoNegativo(((String)linha.get("IC_SN_RENDIMENTO_NEGATIVO_2")).equalsIgnoreCase("S"));
		fundoPerformanceIndex2.setProRataPorDias(ModoContagemDias.getModoContagemDias((String) linha.get("IC_UC_PRO_RATA_2")));
		fundoPerformanceIndex2.setCdApropriacao((String)linha.get("CD_APROPRIACAO_2"));
		fundoPerformanceIndex2.setValorTetoIndexador(((String)linha.get("IC_SN_INDEXADOR_TETO_2")).equalsIgnoreCase("S"));
		
		Double aliquotaTeto2 = (Double) linha.get("PC_ALIQUOTA_TETO_2");
		if(aliquotaTeto2 != null){
			fundoPerformanceIndex2.setPercentualAliquotaMaximaTeto(new BigDecimal(aliquotaTeto2.toString()));
		}
		fundoPerformanceIndex2.setPercentualTaxaPre(new BigDecimal(((Double) linha.get("PC_ALIQUOTA_TAXA_2")).toString()));
		fundoPerformanceIndex2.setQtdDiasTaxaBase((Integer)linha.get("QT_DIAS_BASE_TAXA_2"));
		fundoPerformanceIndex2.setTipoCalculoTaxaPre(TipoCalculoTaxaPre.getTipoCalculoTaxaPre((String) linha.get("IC_EL_TAXA_2")));
		fundoPerformanceIndex2.setProRataPorDiasTaxaPre(ModoContagemDias.getModoContagemDias((String) linha.get("IC_UC_DIAS_2")));
		
		// The performance indexes are stored by position. Index 0 holds the first set of columns
		// and index 1 holds the "_2" set, so readers must address them by index.
		ArrayList<FundoPerfomanceIndex> fundoPerformanceIndex = new ArrayList<FundoPerfomanceIndex>(2);
		fundoPerformanceIndex.add(0, fundoPerformanceIndex1);
		fundoPerformanceIndex.add(1, fundoPerformanceIndex2);
		
		fundoPerformance.setFundoPerformanceIndex(fundoPerformanceIndex);
		fundoPerformance.setMarcaDagua(((String)linha.get("IC_SN_MARCA_DAGUA")).equalsIgnoreCase("S"));
		
	
		pFundo.setFundoPerformance(fundoPerformance);
	}

	/**
     * Obtendo os dados cadastrais do fundo
     * 
     * @param fundo
     *            Fundo
     */
	@Override
	@Deprecated
	public void obterDadosBasicosFundo(Fundo fundo) {
		
		/*
		 * Definindo os parâmetros
		 */
	    SqlParameterSource entrada = new MapSqlParameterSource()
	    	.addValue("cCodigoFundo", fundo.getIdFundoExterno());

		/*
		 * Obtendo a Store Procedure
		 */
		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedureLegado(PROC_OBTER_DADOS_BASICOS_FUNDO).execute(entrada));
		
		
		/*
		 * Validando os resultados
		 */
		if (linhas.isEmpty()) {
			throw new FundosException("Não existem registros válidos de Dados Básicos para o Fundo", "-1");
		}
		
		/*
		 * Capturando o primeiro registro a consulta
		 */
		Map<String, Object> linha = linhas.get(0);
		
		Custodiante custodiante = new Custodiante();
		custodiante.setTipoPessoa(TipoPessoa.getTipoPessoa(((String)linha.get("tipoCustodiante"))));
		// The custodian is attached to the fund only when it is a legal person. For any other
		// type, the fund's custodian is left as it was before the call.
		if (custodiante.getTipoPessoa() == TipoPessoa.JURIDICA) {
			custodiante.setRazaoSocial(((String)linha.get("nomeCustodiante")));
			custodiante.setCnpj(Cnpj.valueOf(((BigDecimal)linha.get("cgcCustodiante")).toPlainString()));
			fundo.setCustodiante(custodiante);
		}
		
		Gestor gestor = new Gestor();
		gestor.setIdGestorExterno(((String)linha.get("cdGestor")));
		// The manager is always attached. A type other than JURIDICA, including FISICA, takes the
		// individual branch and needs cpfGestor to be non-null.
		if (TipoPessoa.getTipoPessoa(((String)linha.get("tipoGestor"))) == TipoPessoa.JURIDICA) {
			PessoaJuridica pessoaJuridica = new PessoaJuridica();
			pessoaJuridica.setTipoPessoa(TipoPessoa.JURIDICA);
			pessoaJuridica.setRazaoSocial(((String)linha.get("nomeGestor")));
			pessoaJuridica.setCnpj(Cnpj.valueOf(((BigDecimal)linha.get("cgcGestor")).toPlainString()));
			gestor.setPessoa(pessoaJuridica);
		} else {
			PessoaFisica pessoaFisica = new PessoaFisica();
			pessoaFisica.setNome(((String)linha.get("nomeGestor")));
			pessoaFisica.setCpf(Cpf.valueOf(((BigDecimal)linha.get("cpfGestor")).toPlainString()));
			pessoaFisica.setTipoPessoa(TipoPessoa.FISICA);
			gestor.setPessoa(pessoaFisica);
		}
		fundo.setGestor(gestor);
		
		Administrador administrador = new Administrador();
		administrador.setTipoPessoa(TipoPessoa.getTipoPessoa(((String)linha.get("tipoAdministrador"))));
		// The administrator is attached before its fields are filled. Because the fund holds the
		// same object, the name and CNPJ set below are visible through the fund.
		fundo.setAdministrador(administrador);
		if (administrador.getTipoPessoa() == TipoPessoa.JURIDICA) {
			administrador.setRazaoSocial(((String)linha.get("nomeAdministrador")));
			administrador.setCnpj(Cnpj.valueOf(((BigDecimal)linha.get("cgcAdministrador")).toPlainString()));
		}
		
		fundo.setLocal(((String)linha.get("localidade")));
		fundo.setObservacao(((String)linha.get("observacao")));
		fundo.setRazaoSocial(((String)linha.get("NM_FUNDO")));
		fundo.setNomeFantasia(((String)linha.get("NM_FUNDO_ABREVIADO")));
		// This overwrites the CNPJ, name and trade name that the fund may already carry from a
		// listing call. The values from this row win.
		fundo.setCnpj(Cnpj.valueOf(((BigDecimal)linha.get("NO_CGC_FUNDO")).toPlainString()));
		
		EmpresaFundos empresaFundos = new EmpresaFundos();
		// Only the external company code is set here. obterDadosCadastraisFundo also fills the
		// company's type, name and CNPJ.
		empresaFundos.setCodigoExterno(((String)linha.get("CD_EMPRESA")));
		fundo.setEmpresa(empresaFundos);

	}
	
	/**
     * Obtendo os dados cadastrais do fundo para WEBVENDA
     * 
     * @param fundo
     *            Fundo
     */
	@Override
	public void obterDadosCadastraisFundo(Fundo fundo) {

		/*
		 * Definindo os parâmetros
		 */
	    SqlParameterSource entrada = new MapSqlParameterSource()
	    	.addValue("cCodigoFundo", fundo.getIdFundoExterno());

		/*
		 * Obtendo a Store Procedure
		 */
		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedureLegado(PROC_OBTER_DADOS_CADASTRAIS_FUNDO).execute(entrada));
		
		
		/*
		 * Validando os resultados
		 */
		if (linhas.isEmpty()) {
			throw new FundosException("Não existem registros válidos de Dados Básicos para o Fundo", "-1");
		}
		
		/*
		 * Capturando o primeiro registro a consulta
		 */
		Map<String, Object> linha = linhas.get(0);
		
		Custodiante custodiante = new Custodiante();
		custodiante.setTipoPessoa(TipoPessoa.getTipoPessoa(((String)linha.get("tipoCustodiante"))));
		// The custodian's client code is read even when the custodian is not attached below. It is
		// lost for non-legal custodians.
		custodiante.setCodigoCliente(((String)linha.get("cdCustodiante")));
		if (custodiante.getTipoPessoa() == TipoPessoa.JURIDICA) {
			custodiante.setRazaoSocial(((String)linha.get("nomeCustodiante")));
			custodiante.setCnpj(Cnpj.valueOf(((BigDecimal)linha.get("cgcCustodiante")).toPlainString()));
			fundo.setCustodiante(custodiante);
		}
		
		Gestor gestor = new Gestor();
		gestor.setIdGestorExterno(((String)linha.get("cdGestor")));
		if (TipoPessoa.getTipoPessoa(((String)linha.get("tipoGestor"))) == TipoPessoa.JURIDICA) {
			PessoaJuridica pessoaJuridica = new PessoaJuridica();
			pessoaJuridica.setTipoPessoa(TipoPessoa.JURIDICA);
			pessoaJuridica.setRazaoSocial(((String)linha.get("nomeGestor")));
			pessoaJuridica.setCnpj(Cnpj.valueOf(((BigDecimal)linha.get("cgcGestor")).toPlainString()));
			gestor.setPessoa(pessoaJuridica);
		} else {
			PessoaFisica pessoaFisica = new PessoaFisica();
			pessoaFisica.setNome(((String)linha.get("nomeGestor")));
			pessoaFisica.setCpf(Cpf.valueOf(((BigDecimal)linha.get("cpfGestor")).toPlainString()));
			pessoaFisica.setTipoPessoa(TipoPessoa.FISICA);
			gestor.setPessoa(pessoaFisica);
		}
		fundo.setGestor(gestor);
		
		Administrador administrador = new Administrador();
		administrador.setTipoPessoa(TipoPessoa.getTipoPessoa(((String)linha.get("tipoAdministrador"))));
		fundo.setAdministrador(administrador);
		if (administrador.getTipoPessoa() == TipoPessoa.JURIDICA) {
			administrador.setRazaoSocial(((String)linha.get("nomeAdministrador")));
			administrador.setCnpj(Cnpj.valueOf(((BigDecimal)linha.get("cgcAdministrador")).toPlainString()));
		}
		
		fundo.setLocal(((String)linha.get("localidade")));
		fundo.setObservacao(((String)linha.get("observacao")));
		fundo.setRazaoSocial(((String)linha.get("NM_FUNDO")));
		fundo.setNomeFantasia(((String)linha.get("NM_FUNDO_ABREVIADO")));
		fundo.setCnpj(Cnpj.valueOf(((BigDecimal)linha.get("NO_CGC_FUNDO")).toPlainString()));
		
		EmpresaFundos empresaFundos = new EmpresaFundos();
		empresaFundos.setCodigoExterno(((String)linha.get("CD_EMPRESA")));

		empresaFundos.setTipoPessoa(TipoPessoa.getTipoPessoa(((String)linha.get("tipoEmpresa"))));
		// The company's name and CNPJ are filled only when it is a legal person. Otherwise only
		// the external code and the type are set.
		if (empresaFundos.getTipoPessoa() == TipoPessoa.JURIDICA) {
			empresaFundos.setRazaoSocial(((String)linha.get("nomeEmpresa")));
			empresaFundos.setCnpj(Cnpj.valueOf(((BigDecimal)linha.get("cgcEmpresa")).toPlainString()));
		}
		
		fundo.setEmpresa(empresaFundos);
	}
	
	/**
	 * Metodo para consultar a rentabilidade de 1 ou mais fundos 
	 * 
	 *  @param xmlFundo xml que irá conter os dados para a carga de rentabilidade
	 *  @return List<Fundo> contem a carga de dados especificado
	 */
	@Override
	public List<Fundo> obterRentabilidadeFundo(String xmlFundo){
		List<Fundo> listFundo = new ArrayList<Fundo>();
		MapSqlParameterSource entrada = new MapSqlParameterSource();
        entrada.addValue("Fundos", xmlFundo);
		
		List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado(PROC_RENTABILIDADE_FUNDO).execute(entrada));
		
		Iterator<Map<String, Object>> rows = resultado.iterator();
		while(rows.hasNext()){
			Map<String, Object> linha = rows.next();
			
			Fundo fundo = new Fundo();
			// String.valueOf means a null CD_FUNDO or NM_FUNDO becomes the literal text "null"
			// rather than raising an exception.
			fundo.setIdFundoExterno(String.valueOf(linha.get("CD_FUNDO")).trim());
			fundo.setRazaoSocial(String.valueOf(linha.get("NM_FUNDO")).trim());
			// Each fund gets a fresh one-element position list holding only the date and the open
			// flag of this row.
			fundo.setPosicaoFundo(new ArrayList<PosicaoFundo>());
			PosicaoFundo posicaoFundo = new PosicaoFundo();
			posicaoFundo.setDataPosicao((Date)linha.get("DT_POSICAO_FUNDO"));
			// Here only "A" counts as open, in any case. obterDadosPosicaoFundo instead treats
			// everything except an exact "F" as open.
			posicaoFundo.setAberto(((String) linha.get("IC_AF_POSICAO")).equalsIgnoreCase("A"));
			fundo.getPosicaoFundo().add(posicaoFundo);
			FundoRentabilidade fundoRentabilidade = new FundoRentabilidade();
			// Every percentage is rounded to two decimals with HALF_UP, which rounds ties away
			// from zero. For example, 1.235 becomes 1.24 and -1.235 becomes -1.24.
			fundoRentabilidade.setPercentDia(new BigDecimal(String.valueOf(linha.get("PC_DIA")).trim()).setScale(2,BigDecimal.ROUND_HALF_UP));
			fundoRentabilidade.setPercentMes(new BigDecimal(String.valueOf(linha.get("PC_MES")).trim()).setScale(2,BigDecimal.ROUND_HALF_UP));
			fundoRentabilidade.setPercentMesAnterior(new BigDecimal(String.valueOf(linha.get("PC_MES_ANTERIOR")).trim()).setScale(2,BigDecimal.ROUND_HALF_UP));
			fundoRentabilidade.setPercentAno(new BigDecimal(String.valueOf(linha.get("PC_ANO")).trim()).setScale(2,BigDecimal.ROUND_HALF_UP));
			fundoRentabilidade.setPercentTresMeses(new BigDecimal(String.valueOf(linha.get("PC_3_MESES")).trim()).setScale(2,BigDecimal.ROUND_HALF_UP));
			fundoRentabilidade.setPercentSeisMeses(new BigDecimal(String.valueOf(linha.get("PC_6_MESES")).trim()).setScale(2,BigDecimal.ROUND_HALF_UP));
			fundoRentabilidade.setPercentDozeMeses(new BigDecimal(String.valueOf(linha.get("PC_12_MESES")).trim()).setScale(2,BigDecimal.ROUND_HALF_UP));
			fundoRentabilidade.setPercentVinteQuatroMeses(new BigDecimal(String.valueOf(linha.get("PC_24_MESES")).trim()).setScale(2,BigDecimal.ROUND_HALF_UP));
			// PC_36_MESES is the only optional percentage. When it is null, the 36-month field is
			// left unset.
			if(linha.get("PC_36_MESES") != null) fundoRentabilidade.setPercentTrintaSeisMeses(new BigDecimal(String.valueOf(linha.get("PC_36_MESES")).trim()).setScale(2,BigDecimal.ROUND_HALF_UP));
			fundoRentabilidade.setDataCalculada((Date)linha.get("DS_DT_POSICAO_RENTAB"));
			fundo.setFundoRentabilidade(fundoRentabilidade);
			
			Administrador adm = new Administrador();
			adm.setCodigoAdministrador(String.valueOf(linha.get("CD_ADMINISTRADOR")).trim());
			
			fundo.setAdministrador(adm);
			
			Empresa emp = new Empresa();
			emp.setCodigoExterno(String.valueOf(linha.get("CD_EMPRESA")).trim());
			fundo.setEmpresa(emp);
			
			listFundo.add(fundo);
			
		}
		
		return listFundo;
	}
	
	/**
	 * Metodo para obter a lista de grupos de fundo das empresas que o usuario tem acesso
	 * 
	 * @param pUsuario Usuario solicitante
	 * @return List<GrupoFundo> lista de grupo de fundos
	 */
	@Override
	public List<GrupoFundo> obterGrupoFundosEmpresa(Usuario pUsuario){
		List<GrupoFundo> retorno = new ArrayList<GrupoFundo>();
        
		SqlParameterSource entrada = new MapSqlParameterSource()
	    		.addValue("nUsuarWebCtdia", pUsuario.getNumero().intValue());

        List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedure(PROC_OBTER_GRUPO_FUNDOS_EMPRESA).execute(entrada));
        
        Iterator<Map<String, Object>> rows = resultado.iterator();
		while(rows.hasNext()){
			Map<String, Object> linha = rows.next();
			
			GrupoFundo grupoFundo = new GrupoFundo();
			// A null code or description becomes the text "null" instead of an exception.
			grupoFundo.setCodigo(String.valueOf(linha.get("cGrpFundoInvesWebCtdia")).trim());
			grupoFundo.setDescricao(String.valueOf(linha.get("iGrpFundoInvesWebCtdia")).trim());
		
			retorno.add(grupoFundo);
		}
		
		return retorno;
	}
	
	/*
	 * Método para obter a lista de fundos pertencentes a um grupo de fundos
	 * 
	 * @param pUsuario
	 * @param pGrupoFundo
	 * @return List<Fundo> representando a lista de fundo atrelado ao grupo de fundo
	 */
	@Override
	public List<Fundo> obterFundosGrupoEmpresa(Usuario pUsuario, GrupoFundo pGrupoFundo){
		List<Fundo> retorno = new ArrayList<Fundo>();
        
		MapSqlParameterSource entrada = new MapSqlParameterSource();
        // Only the group code is sent to the procedure. pUsuario does not take part in the query.
        entrada.addValue("cGrpFundoInvesWebCtdia", pGrupoFundo.getCodigo());
        
        List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedure(PROC_OBTER_FUNDOS_GRUPO_EMPRESA).execute(entrada));
        
        Iterator<Map<String, Object>> rows = resultado.iterator();
		while(rows.hasNext()){
			Map<String, Object> linha = rows.next();
			
			Fundo fundo = new Fundo();
			// Only the external code and name are filled for each fund in the group.
			fundo.setIdFundoExterno(String.valueOf(linha.get("cFundoInvesSistExter")).trim());
			fundo.setRazaoSocial(String.valueOf(linha.get("iFundoInvesWebCtdia")).trim());
		
			retorno.add(fundo);
		}
		
		return retorno;
	}
	
	/**
	 * Metodo para consultar o patrimonio dos cotistas do operador em uma determinada data
	 * 
	 * @param pEmpresa, empresa do operador
	 * @param fundo, fundo consultado
	 * @param pOperador, operador selecionado, com o seu distribuidor
	 * @param data, data da posicao consultada
	 * @return listaPosicaoPatrimonioCotista
	 */
	@Override
	public List<PosicaoPatrimonioCotistaFundo> obterPatrimonioOperador(Empresa pEmpresa, Fundo fundo, Operador pOperador, Date data){
		List<PosicaoPatrimonioCotistaFundo> retorno = new ArrayList<PosicaoPatrimonioCotistaFundo>();
		MapSqlParameterSource entrada = new MapSqlParameterSource();
        entrada.addValue("data_posicao", data);
        entrada.addValue("cd_fundo", fundo.getIdFundoExterno());
        // When the operator has no distributor, cd_distribuidor is still sent, explicitly as null.
        // The procedure then always receives all four named parameters.
        if(pOperador.getDistribuidor() != null){
        	entrada.addValue("cd_distribuidor", pOperador.getDistribuidor().getCodigoExterno());
        }else{
        	entrada.addValue("cd_distribuidor", null);
        }
        entrada.addValue("cd_operador", pOperador.getCodigoExterno());
        
        List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado(PROC_OBTER_PATRIMONIO_OPERADOR).execute(entrada));
        
        Iterator<Map<String, Object>> rows = resultado.iterator();
        while(rows.hasNext()){
        	Map<String, Object> linha = rows.next();
        	
        	PosicaoPatrimonioCotistaFundo ppcf = new PosicaoPatrimonioCotistaFundo();
        	
        	Cotista cotista = new Cotista();
        	cotista.setIdCotistaExterno(String.valueOf(linha.get("CD_COTISTA")).trim());
        	// This default is overwritten on both paths below, either by the lookup or by the
        	// catch block. It only matters if the lookup itself returns FISICA.
        	TipoPessoa tipoPessoaCotista = TipoPessoa.FISICA;
        	
        	// The person type for a shareholder falls back on the data when it cannot be read. If
        	// getTipoPessoa throws for any reason, a row with a CPF is treated as an individual
        	// and a row without one as a company. Other exceptions from the lookup are swallowed
        	// the same way.
        	try {
    			tipoPessoaCotista = TipoPessoa.getTipoPessoa((String)linha.get("IC_FJ_PESSOA_COTISTA"));
    		} catch (Exception e) {
    			if(linha.get("NO_CPF_COTISTA") != null){
    				tipoPessoaCotista = TipoPessoa.FISICA;
    			}else{
    				tipoPessoaCotista = TipoPessoa.JURIDICA;
    			}
    		}
        	
        	
        	Pessoa pessoaCotista = null;
        	if(tipoPessoaCotista == TipoPessoa.JURIDICA){
        		PessoaJuridica pjCotista = new PessoaJuridica();
        		pjCotista.setRazaoSocial(((String)linha.get("NM_COTISTA")).trim());
        		// A missing CNPJ or CPF gives an empty Cnpj or Cpf object rather than null. The
        		// operator branches below leave the document unset instead.
        		if(linha.get("NO_CGC_COTISTA") != null){
        			pjCotista.setCnpj(Cnpj.valueOf(((BigDecimal)linha.get("NO_CGC_COTISTA")).toPlainString()));
        		}else{
        			pjCotista.setCnpj(new Cnpj());
        		}
        		pjCotista.setTipoPessoa(tipoPessoaCotista);
        		
        		pessoaCotista = pjCotista;
        	}else{
        		PessoaFisica pfCotista = new PessoaFisica();
        		// String.valueOf turns a null name into the text "null". The company branch above
        		// calls trim on the cast value instead, so a null name there throws
        		// NullPointerException.
        		pfCotista.setNome(String.valueOf(linha.get("NM_COTISTA")).trim());
        		if(linha.get("NO_CPF_COTISTA") != null){
        			pfCotista.setCpf(Cpf.valueOf(((BigDecimal)linha.get("NO_CPF_COTISTA")).toPlainString()));
        		}else{
        			pfCotista.setCpf(new Cpf());
        		}
        		pfCotista.setTipoPessoa(tipoPessoaCotista);
        		
        		pessoaCotista = pfCotista;
        	}
        	
        	cotista.setPessoa(pessoaCotista);
        	
        	Distribuidor distribuidor = new Distribuidor();
        	distribuidor.setCodigoExterno(String.valueOf(linha.get("CD_DISTRIBUIDOR")).trim());
        	cotista.setDistribuidor(distribuidor);
        	
        	Operador operador = new Operador();
        	operador.setCodigoExterno(String.valueOf(linha.get("CD_OPERADOR")).trim());
        	
        	// The operator's person type has no fallback, unlike the shareholder's above. An
        	// indicator that getTipoPessoa rejects stops the whole listing.
        	TipoPessoa tipoPessoaOperador = TipoPessoa.getTipoPessoa((String)linha.get("IC_FJ_PESSOA_OPERADOR"));
        	Pessoa pessoaOperador = null;
        	if(tipoPessoaOperador == TipoPessoa.JURIDICA){
        		PessoaJuridica pjOperador = new PessoaJuridica();
        		pjOperador.setRazaoSocial(((String)linha.get("NM_OPERADOR")).trim());
        		pjOperador.setNomeFantasia(((String)linha.get("NM_OPERADOR_ABREV")).trim());
        		if(linha.get("NO_CGC_OPERADOR") != null){
        			pjOperador.setCnpj(Cnpj.valueOf(((BigDecimal)linha.get("NO_CGC_OPERADOR")).toPlainString()));
        		}
        		pjOperador.setTipoPessoa(tipoPessoaOperador);
        		
        		pessoaOperador = pjOperador;
        	}else{
        		PessoaFisica pfOperador = new PessoaFisica();
        		pfOperador.setNome(((String)linha.get("NM_OPERADOR")).trim());
        		if(linha.get("NO_CPF_OPERADOR") != null){
        			pfOperador.setCpf(Cpf.valueOf(((BigDecimal)linha.get("NO_CPF_OPERADOR")).toPlainString()));
        		}
        		pfOperador.setTipoPessoa(tipoPessoaOperador);
        		
        		pessoaOperador = pfOperador;
        	}
        	operador.setPessoa(pessoaOperador);
        	
        	cotista.setOperador(operador);
        	
        	
        	ppcf.setCotista(cotista);
        	
        	      	
            Fundo pFundo = new Fundo();
            pFundo.setIdFundoExterno(String.valueOf(linha.get("CD_FUNDO")).trim());
            pFundo.setRazaoSocial(String.valueOf(linha.get("NM_FUNDO")).trim());
        	
            PosicaoFundo posicaoFundo = new PosicaoFundo();
            posicaoFundo.setFundo(pFundo);
            posicaoFundo.setDataPosicao((Date)linha.get("DT_POSICAO"));
        	
        	ppcf.setPosicaoFundo(posicaoFundo);
        	
        	// A null quantity or patrimony is reported as zero rather than left unset. Callers
        	// that sum positions therefore never see null here.
        	if(linha.get("QT_COTAS") != null){
        		// This BigDecimal is built from the double value itself, so it carries the full
        		// binary expansion. For example, a stored 0.1 becomes
        		// 0.1000000000000000055511151231257827... The other amount fields in this class go
        		// through Double.toString, which would keep 0.1.
        		ppcf.setQuantidadeTotalCotasCotistaFundo(new BigDecimal(((Double)linha.get("QT_COTAS")).doubleValue()));
        	}else{
        		ppcf.setQuantidadeTotalCotasCotistaFundo(new BigDecimal(0));
        	}
        	
        	if(linha.get("VL_PATRIMONIO") != null){
        		// VL_PATRIMONIO is cast straight to BigDecimal, while QT_COTAS is read as Double.
        		// The procedure must return the two columns in those two types, or the cast throws
        		// ClassCastException.
        		ppcf.setValorTotalBrutoCotistaFundo((BigDecimal)linha.get("VL_PATRIMONIO"));
        	}else{
        		ppcf.setValorTotalBrutoCotistaFundo(new BigDecimal(0));
        	}
        	
        	retorno.add(ppcf);
        }
		
		return retorno;
	}
	
	/*
	 * Metodo para consultar o patrimonio do distribuidor
	 */
	@Override
	public List<PosicaoPatrimonioCotistaFundo> obterPatrimonioDistribuidor(Date pDate, Distribuidor pDistribuidor, Fundo pFundo){
		List<PosicaoPatrimonioCotistaFundo> listPosicaoPatrimonioCotistaFundo = new ArrayList<PosicaoPatrimonioCotistaFundo>();
		MapSqlParameterSource entrada = new MapSqlParameterSource();
        entrada.addValue("data_posicao", pDate);
        entrada.addValue("cd_distribuidor", pDistribuidor.getCodigoExterno());
        entrada.addValue("cd_fundo", pFundo.getIdFundoExterno());
		
		List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado(PROC_OBTER_PATROMINIO_DISTRIBUIDOR).execute(entrada));
		
		Iterator<Map<String, Object>> rows = resultado.iterator();
		while(rows.hasNext()){
			Map<String, Object> linha = rows.next(); 
			
			PosicaoPatrimonioCotistaFundo patrimonioCotistaFundo = new PosicaoPatrimonioCotistaFundo();
			
			//----------------------------------------//
			//	SETANDO ATRIBUTOS DO COTISTA  		  //
			//----------------------------------------//
			Cotista rCotista = new Cotista();
			// These codes are not trimmed, unlike the same columns in obterPatrimonioOperador.
			// Padded codes are kept as returned.
			rCotista.setIdCotistaExterno(String.valueOf(linha.get("CD_COTISTA")));
			
			//SETANDO ATRIBUTOS DA PESSOA 
			String indicadorPessoa = (String)linha.get("IC_FJ_PESSOA_COTISTA");
			
			String nome = (String)linha.get("NM_COTISTA");
			Pessoa pessoa = new PessoaFisica();
			// An indicator other than "F" or "J" keeps the empty PessoaFisica created above, with
			// no name, type or CPF. A null indicator throws NullPointerException on equals.
			if(indicadorPessoa.equals("F")){
				//FISICA
				PessoaFisica pessoaFisica = new PessoaFisica();
				pessoaFisica.setTipoPessoa(TipoPessoa.FISICA);
				pessoaFisica.setNome(nome);
				
				// For "F" rows NO_CPF_COTISTA must not be null, and for "J" rows NO_CGC_COTISTA
				// must not be null. toPlainString is called on them directly.
				Cpf cpf = Cpf.valueOf( ((BigDecimal)linha.get("NO_CPF_COTISTA")).toPlainString() );
				pessoaFisica.setCpf(cpf);
				
				pessoa = pessoaFisica;
			}else if(indicadorPessoa.equals("J")){
				//JURIDICA
				PessoaJuridica pessoaJuridica = new PessoaJuridica();
				pessoaJuridica.setTipoPessoa(TipoPessoa.JURIDICA);
				pessoaJuridica.setRazaoSocial(nome);
				
				Cnpj cnpj = Cnpj.valueOf( ((BigDecimal)linha.get("NO_CGC_COTISTA")).toPlainString() );
				pessoaJuridica.setCnpj(cnpj);
				
				pessoa = pessoaJuridica;
			}
			
			rCotista.setPessoa(pessoa);
			
			//SETANDO DISTRIBUIDOR
			Distribuidor rDistribuidor = new Distribuidor();
			rDistribuidor.setCodigoExterno(String.valueOf(linha.get("CD_DISTRIBUIDOR")));
			rDistribuidor.setRazaoSocial(String.valueOf(linha.get("NM_DISTRIBUIDOR")));
			// The distributor CNPJ is required on every row. A null column stops the listing.
			Cnpj cnpj = Cnpj.valueOf( ((BigDecimal)linha.get("NO_CGC_DISTRIBUIDOR")).toPlainString() );
			rDistribuidor.setCnpj(cnpj);
			
			rCotista.setDistribuidor(rDistribuidor);
			
			patrimonioCotistaFundo.setCotista(rCotista);
			
			//----------------------------------------//
			//	SETANDO ATRIBUTOS DA POSICAO DO FUNDO //
			//----------------------------------------//
			PosicaoFundo rPosicaoFundo = new PosicaoFundo();
			
			rPosicaoFundo.setDataPosicao((Date)linha.get("DT_POSICAO"));
			
			patrimonioCotistaFundo.setPosicaoFundo(rPosicaoFundo);
			
			//SETANDO ATRIBUTOS DO FUNDO
			Fundo rFundo = new Fundo();
			rFundo.setIdFundoExterno(String.valueOf(linha.get("CD_FUNDO")));
			rFundo.setRazaoSocial((String)linha.get("NM_FUNDO"));
			
			rPosicaoFundo.setFundo(rFundo);
			
			//QTD DE COTA E VALOR
			patrimonioCotistaFundo.setQuantidadeTotalCotasCotistaFundo(new BigDecimal(String.valueOf(linha.get("QT_COTAS"))));
			patrimonioCotistaFundo.setValorTotalBrutoCotistaFundo(new BigDecimal(String.valueOf(linha.get("VL_PATRIMONIO"))));
			
			listPosicaoPatrimonioCotistaFundo.add(patrimonioCotistaFundo);
		}
		
		return listPosicaoPatrimonioCotistaFundo;
	}

	/**
	 * Método responsável por gerar uma lista de fundos pertencentes ao perfil
     * 
	 * @param perfil
	 * @return Uma lista de fundos
	 */
	@Override
	public List<Fundo> obterListaFundos(Perfil perfil){
	    /*
		 * Criando uma nova lista para armazenar os fundos.
		 */
	    List<Fundo> retorno = new ArrayList<Fundo>();
	    
	    /*
	     * Definindo os parametros da Store Procedure.
	     */
	    SqlParameterSource entrada = new MapSqlParameterSource()
	    		.addValue("cPrfilAcssoWebCtdia", perfil.getCodigo());

		/*
		 * Obtendo a Store Procedure
		 */
		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure(PROC_LISTAR_FUNDOS_PERFIL).execute(entrada));

		/*
		 * Realizando a consulta com sucesso.
		 */
		for (Map<String, Object> linha : linhas){
		    Fundo fundo = new Fundo();
		    fundo.setIdFundo((Integer)linha.get("cFundoInvesWebCtdia"));
		    fundo.setIdFundoExterno(((String)linha.get("cFundoInvesSistExter")).trim());
		    fundo.setRazaoSocial((String) linha.get("iFundoInvesWebCtdia"));
		    
		    BigDecimal numeroCnpj = (BigDecimal)linha.get("cCnpjFundoInvesWebCtdia");
		    BigDecimal filialCnpj = (BigDecimal)linha.get("cFlialCnpjFundoInvesWebCtdia");
		    BigDecimal controleCnpj = (BigDecimal)linha.get("cCtrlCnpjFundoInvesWebCtdia");
		    
		    if (filialCnpj == null) {
		    	filialCnpj = new BigDecimal("0000");
		    }
		    fundo.setCnpj(new Cnpj(numeroCnpj.intValue(), filialCnpj.intValue(), controleCnpj.intValue()));
		    
		    Empresa empresa = new Empresa();
		    empresa.setCodigo((Integer)linha.get("cEmprWebCtdia"));
		    
		    fundo.setEmpresa(empresa);
		    
		    retorno.add(fundo);
		    
		}
	    
	    return retorno;
	}

	/**
	 * Método para inserir um novo grupo de fundos na empresa
	 * 
	 * @param pGrupoFundo, pUsuario
	 * @return GrupoFundo
	 */
	@Override
	public GrupoFundo inserirGrupoFundo(GrupoFundo pGrupoFundo, Usuario pUsuario) {
		/*
		 * Definindo parametros
		 */
		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("iGrpFundoInvesWebCtdia",pGrupoFundo.getDescricao())
				.addValue("nUsuarWebCtdia", pUsuario.getNumero());

		/*
		 * Execudando a Store Procedure
		 */
		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure(PROC_INSERIR_GRUPO_FUNDO).execute(entrada));

		/*
		 * Obtendo o retorno
		 */
		for (Map<String, Object> linha : linhas){
			// If the procedure returns several rows, the last codigoGrupo wins. With no rows, the
			// group keeps whatever code it already had.
			pGrupoFundo.setCodigo(String.valueOf(linha.get("codigoGrupo")));
		}

		return pGrupoFundo;
	}
	
	/**
	 * Método para alterar o nome do grupo de fundos
	 * @param pGrupoFundo
	 * @return Retorno da procedure, ou -1 quando nada for retornado
	 */
	@Override
	public Integer alterarGrupoFundo(GrupoFundo pGrupoFundo){
		/*
		 * Definindo parametros
		 */
		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("cGrpFundoInvesWebCtdia",pGrupoFundo.getCodigo())
				.addValue("iGrpFundoInvesWebCtdia", pGrupoFundo.getDescricao());

		/*
		 * Execudando a Store Procedure
		 */
		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure(PROC_ALTERAR_GRUPO_FUNDO).execute(entrada));

		/*
		 * Obtendo o retorno
		 */
		Integer retorno = -1;
		
		for (Map<String, Object> linha : linhas){
			// Each row overwrites the result, so the last row decides what is returned. -1 is
			// returned when there are no rows. A row without "retorno" yields null.
			retorno = (Integer) linha.get("retorno");
		}
		
		return retorno;
	}
	
	/**
	 * Método para associar um fundo a um grupo de fundo
	 * 
	 * @param pGrupoFundo, xmlFundo
	 * @return Integer
	 */
	@Override
	public Integer associarFundoNoGrupo(GrupoFundo pGrupoFundo, String xmlFundo){
		/*
		 * Definindo parametros
		 */
		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("cGrpFundoInvesWebCtdia",pGrupoFundo.getCodigo())
				.addValue("ParametrosAdicionais", xmlFundo);

		/*
		 * Execudando a Store Procedure
		 */
		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure(PROC_ASSOCIAR_FUNDO_NO_GRUPO).execute(entrada));

		/*
		 * Obtendo o retorno
		 */
		Integer retorno = -1;
		
		for (Map<String, Object> linha : linhas){
			// The result is the retorno of the last row, or -1 when no rows come back.
			retorno = (Integer) linha.get("retorno");
		}
		
		return retorno;
	}
	
	/**
	 * Método para deletar um grupo de fundos
	 * 
	 * @param pGrupoFundo
	 * @return Retorno da procedure, ou -1 quando nada for retornado
	 */
	@Override
	public Integer deletarGrupoFundos(GrupoFundo pGrupoFundo){
		/*
		 * Definindo parametros
		 */
		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("cGrpFundoInvesWebCtdia",pGrupoFundo.getCodigo());

		/*
		 * Execudando a Store Procedure
		 */
		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure(PROC_DELETAR_GRUPO_FUNDO).execute(entrada));

		/*
		 * Obtendo o retorno
		 */
		Integer retorno = -1;
		
		for (Map<String, Object> linha : linhas){
			// The result is the retorno of the last row, or -1 when no rows come back.
			retorno = (Integer) linha.get("retorno");
		}
		
		return retorno;
	}
	
	/**
	 * Método para obter o protocolo do termo de adesao do fundo na web ou web venda
	 * 
	 * @param pFundo
	 * @return Retorna o codigo do protocolo
	 */
	@Override
	public Integer obterProtocoloTermoFundo(Fundo pFundo) {
		/*
		 * Definindo os parâmetros
		 */
	    SqlParameterSource entrada = new MapSqlParameterSource()
	    	.addValue("cFundoInvesSistExter", pFundo.getIdFundoExterno());

		/*
		 * Obtendo a Store Procedure
		 */
		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure(PROC_OBTER_TERMO_FUNDO2).execute(entrada));

		/*
		 * Usando somente o primeiro registro retornado
		 */
		Integer termoProtocolo = -1;
		Iterator<Map<String, Object>> iterator = linhas.iterator();
		// Only the first row is read, and any further rows are ignored. -1 means no protocol was
		// found.
		if (iterator.hasNext()){
			Map<String, Object> linha = iterator.next();
			termoProtocolo = (Integer)linha.get("nProtLocArq");
		}
		
		return termoProtocolo;
	}
	
	/**
	 * Método para vincular um fundo a um cotista.
	 * 
	 * @param fundo
	 * @param codCotista
	 * @return Retorno da procedure
	 * @throws FundosException quando a procedure retorna -1
	 */
	@Override
	public Integer vincularFundoCotista(Fundo fundo, String codCotista){
		/*
		 * Definindo parametros
		 */
		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("CD_COTISTA", codCotista)
				.addValue("CD_FUNDO", fundo.getIdFundoExterno());

		/*
		 * Execudando a Store Procedure
		 */
		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedureLegado(PROC_VINCULAR_FUNDO_COTISTA).execute(entrada));

		/*
		 * Obtendo o retorno
		 */
		Integer retorno = -1;
		
		for (Map<String, Object> linha : linhas){
			retorno = (Integer) linha.get("retorno");
			// Only -1 is treated as failure. The Integer is unboxed for the comparison, so a null
			// retorno throws NullPointerException. Any other value is returned as is, and -1 is
			// also returned when there are no rows.
			if(retorno == -1){
				throw new FundosException("Não foi possível vincular o fundo ao cotista.");
			}
		}

		return retorno;
	}
	
	/**
	 * Método para obter o Protocolo do Logo do Cliente por Sistema Externo.
	 * 
	 * @param pIdSistemaExterno
	 * @param tipoCli
	 * @return O protocolo, ou -1 quando nada for retornado
	 */
	@Override
	public Integer obterProtocoloLogoClienteSistemaExterno(String pIdSistemaExterno, String tipoCli) {
		Integer protocolo = -1;
        /*
         * Definindo parametros
         */
        SqlParameterSource entrada = new MapSqlParameterSource()
                .addValue("cCliSistExter", pIdSistemaExterno)
                .addValue("cTpoCliSistExter", tipoCli);

        /*
         * Execudando a Store Procedure
         */
        List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure(PROC_OBTER_LOGO_CLIENTE_SISTEMA_EXTERNO).execute(entrada));
        
        for (Map<String, Object> linha : linhas){
        	// When several logos match, the protocol of the last row is returned. -1 means no row
        	// was found.
        	protocolo = ((Integer) linha.get("nProtLocArq"));
        }
		
		return protocolo;
	}
	
	/**
	 * This lists the funds linked to a shareholder by its external code. Each fund carries its
	 * trimmed code, its name and a CNPJ parsed from NO_CGC_FUNDO.
	 */
	@Override
	public List<Fundo> obterListaFundosCotista(Cotista cotista) {
	    /*
		 * Criando uma nova lista para armazenar os fundos.
		 */
	    List<Fundo> retorno = new ArrayList<Fundo>();
	    
	    /*
	     * Definindo os parametros da Store Procedure.
	     */
	    SqlParameterSource entrada = new MapSqlParameterSource()
	    		.addValue("cd_cotista", cotista.getIdCotistaExterno());

		/*
		 * Obtendo a Store Procedure
		 */
		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedureLegado(PROC_OBTER_FUNDOS_COTISTA).execute(entrada));

		/*
		 * Realizando a consulta com sucesso.
		 */
		for (Map<String, Object> linha : linhas){
		    Fundo fundo = new Fundo();
		    // cd_fundo and NO_CGC_FUNDO must be non-null. The name is stored without trimming.
		    fundo.setIdFundoExterno(((String)linha.get("cd_fundo")).trim());
		    fundo.setRazaoSocial((String) linha.get("nm_fundo"));
		    
		    BigDecimal numeroCnpj = (BigDecimal)linha.get("NO_CGC_FUNDO");

		    // The CNPJ arrives as a single number here, not split into parts. toPlainString avoids
		    // exponent notation, so for example 1.2E+13 is passed as "12000000000000".
		    fundo.setCnpj(Cnpj.valueOf(numeroCnpj.toPlainString()));
		    
		    retorno.add(fundo);
		    
		}
	    
	    return retorno;
	}
}
