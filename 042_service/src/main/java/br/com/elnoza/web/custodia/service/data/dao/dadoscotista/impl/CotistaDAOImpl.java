/*
 * Reads cotista data from stored procedures and turns each result row into a Cotista that carries
 * a PessoaFisica or a PessoaJuridica. Every lookup follows the same path: build the named
 * parameters, run a procedure through the inherited criarChamadaProcedure or
 * criarChamadaProcedureLegado, hand the execute output to obterResultado to get a list of column
 * maps, then build beans row by row. The legacy calls read upper-case columns and parse the CPF or
 * CNPJ from a single number. The other calls read separate number, branch and control columns, and
 * treat a null branch as the sign of a natural person. The two list overloads that take an XML
 * string share obterListaCotistaEmpresa and differ only in the procedure name they pass.
 */
package br.com.elnoza.web.custodia.service.data.dao.dadoscotista.impl;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.CEP;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Endereco;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Pessoa;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.PessoaFisica;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoPessoa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import br.com.elnoza.web.custodia.service.business.fundos.bean.CoTitular;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.TipoCotista;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.dadoscotista.exception.DadosCotistaServiceException;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.dadoscotista.ICotistaDAO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.WordUtils;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

public class CotistaDAOImpl extends SpringJDBCBase implements ICotistaDAO  { 	
	
   	/**
   	 * These procedure names go to the inherited call builders. The webproprietaria ones go through
   	 * criarChamadaProcedureLegado and the perfil ones through criarChamadaProcedure.
   	 */
   	private static final String PROC_LISTAR_COTISTA_EMPRESA 		= "webproprietaria.pSelListaCotistaEmpresa01";
   	private static final String PROC_LISTAR_COTISTA_PERFIL 			= "perfil.pSelListaCotistaEmpresa01";
   	private static final String PROC_LISTAR_COTISTA_EMPRESA_PERFIL	= "perfil.pSelListaCotistaEmpresa02";
   	private static final String PROC_LISTAR_COTISTA_EMPRESA_PERFIL_DAC	= "perfil.pSelListaCotistaEmpresa03";
   	
   	private static final String PROC_DETALHE_COTISTA        		= "webproprietaria.PselDetalheCotista01 ";
   	/**
   	 * Serves two lookups: the company list, which sends a null cSglCtstaSistExter, and the
   	 * single-cotista detail, which sends the cotista's external id.
   	 */
   	private static final String PROC_DETALHE_COTISTA_EMPRESA 		= "perfil.pSelObterCotistaPerfil01";

   	/**
   	 * Lists a company's cotistas through the legacy procedure, keyed by the company's external
   	 * code rather than its internal one. Each row's IC_FJ_PESSOA picks the person type. F builds a
   	 * PessoaFisica named NM_CLIENTE with a CPF from NO_CPF. J builds a PessoaJuridica whose razão
   	 * social is NM_CLIENTE, with a CNPJ from NO_CGC. Any other value leaves the cotista's pessoa
   	 * null. The list is empty when no rows come back.
   	 */
   	public List<Cotista> obterListaCotista(Empresa empresa) {

   		List<Cotista> retorno = new ArrayList<Cotista>();

   		SqlParameterSource entrada = new MapSqlParameterSource()
   				.addValue("cEmprWebCtdia", empresa.getCodigoExterno());

   		// Converts the procedure's execute output into the list of row maps that the loop below
   		// reads.
   		List<Map<String, Object>> linhas = super.obterResultado(criarChamadaProcedureLegado(PROC_LISTAR_COTISTA_EMPRESA).execute(entrada));

   		for (Map<String, Object> linha: linhas) {
  
   			Cotista cotista = new Cotista();
   			Pessoa pessoa = null;

   			String indicadorPessoa = (String) linha.get("IC_FJ_PESSOA");
   			String nome = (String) linha.get("NM_CLIENTE");

  			// Putting the literal first means a null indicator simply fails both tests instead of
  			// throwing.
  			if ( "F".equals( indicadorPessoa ) ) {

  				PessoaFisica pessoaFisica = new PessoaFisica();
        		pessoa = pessoaFisica;
  				pessoa.setTipoPessoa( TipoPessoa.FISICA );

  				pessoaFisica.setNome( nome );

  				// toPlainString avoids exponent notation, so 1.2345678901E+10 reaches Cpf.valueOf
  				// as the digit string 12345678901.
  				Cpf cpf = Cpf.valueOf(((BigDecimal) linha.get("NO_CPF")).toPlainString());
  				pessoaFisica.setCpf(cpf);

  			} else if ( "J".equals( indicadorPessoa ) ) {

  				PessoaJuridica pessoaJuridica = new PessoaJuridica();
  				pessoa = pessoaJuridica;
  				pessoa.setTipoPessoa( TipoPessoa.JURIDICA );

  				pessoaJuridica.setRazaoSocial(nome);

  				Cnpj cnpj = Cnpj.valueOf(((BigDecimal) linha.get("NO_CGC")).toPlainString());
  				pessoaJuridica.setCnpj(cnpj);
  			}

   			// Trimmed so blanks around the column value don't reach the external id; trim is
   			// called directly, so CD_COTISTA is expected to be non-null.
   			cotista.setIdCotistaExterno(( (String)linha.get("CD_COTISTA") ).trim());
   			cotista.setPessoa(pessoa);

   			retorno.add(cotista);
   		}

   		return retorno;
	}
   	
    /**
     * Lists the cotistas a profile may see within one company, sending the internal company code
     * and a null external id to the detail procedure. A row with a cFlialCpfCnpjCotista value
     * becomes a PessoaJuridica whose CNPJ is built from number, branch and control. A row without
     * one becomes a PessoaFisica whose CPF is built from number and control. Number and control
     * are unboxed with intValue, so every row must carry them.
     */
    @Override
	public List<Cotista> obterListaCotista( Perfil pPerfil, Empresa empresa) {

    	List<Cotista> retorno = new ArrayList<Cotista>();

   		SqlParameterSource entrada = new MapSqlParameterSource()
   				.addValue("cPrfilAcssoWebCtdia", pPerfil.getCodigo())
   				.addValue("cEmprWebCtdia", empresa.getCodigo())
   				.addValue("cSglCtstaSistExter", null);
   		
   		List<Map<String, Object>> resultado = super.obterResultado(criarChamadaProcedure(PROC_DETALHE_COTISTA_EMPRESA).execute(entrada));

   		for (Iterator row = resultado.iterator(); row.hasNext();) {

   			Map<String, Object>linha = (Map<String, Object>) row.next();

   			Cotista cotista = new Cotista();
   			Pessoa pessoa = null;

   			cotista.setIdCotista((Integer) linha.get("nCtstaWebCtdia"));
   			cotista.setIdCotistaExterno(((String) linha.get("cSglCtstaSistExter")).trim());

   			BigDecimal numeroCpfCnpj = (BigDecimal) linha.get("cCpfCnpjCotista");
   			BigDecimal numeroFilial = (BigDecimal) linha.get("cFlialCpfCnpjCotista");
   			BigDecimal numeroControle = (BigDecimal) linha.get("cCtrlCpfCnpjCotista");
   			String nome = (String) linha.get("iCtstaWebCtdia");

   			// The branch value alone decides the person type here; no person-type column is read.
   			if (numeroFilial != null) {

   				PessoaJuridica pessoaJuridica = new PessoaJuridica();
   				pessoaJuridica.setRazaoSocial(nome);

   				pessoa = pessoaJuridica;
   				pessoa.setTipoPessoa( TipoPessoa.JURIDICA );

   				Cnpj cnpj = new Cnpj();
   				// intValue drops any fractional part, so 12345678.00 gives 12345678, and it keeps
   				// only the low 32 bits of values beyond the int range.
   				cnpj.setNumero(numeroCpfCnpj.intValue());
   				cnpj.setFilial(numeroFilial.intValue());
   				cnpj.setControle(numeroControle.intValue());

   				pessoaJuridica.setCnpj(cnpj);

   			} else {

   				PessoaFisica pessoaFisica = new PessoaFisica();
   				pessoaFisica.setNome(nome);

   				pessoa = pessoaFisica;
   				pessoa.setTipoPessoa(TipoPessoa.FISICA);

   				Cpf cpf = new Cpf();
   				cpf.setNumero(numeroCpfCnpj.intValue());
   				cpf.setControle(numeroControle.intValue());

   				pessoaFisica.setCpf(cpf);
   			}

   			cotista.setPessoa(pessoa);

   			retorno.add(cotista);
   		}

   		return retorno;
	}
   	
    /**
     * Lists every cotista visible to a profile with no company filter, since cEmprWebCtdia is sent
     * as null. Rows are mapped exactly as in the profile-and-company overload. The elapsed time
     * and list size are logged at debug level.
     */
    @Override
	public List<Cotista> obterListaCotista( Perfil pPerfil) {
    	
   		BradescoCommonServiceFactory.getLogManager().
   			debug(this, "timing- obterListaCotista - entrando");

   		// Captured before the procedure call, so the exit log covers both the query and the
   		// mapping; a start at 1500 ms and an end at 1740 ms logs 240ms.
   		long inicio = System.currentTimeMillis();

    	List<Cotista> retorno = new ArrayList<Cotista>();

   		SqlParameterSource entrada = new MapSqlParameterSource()
   				.addValue("cPrfilAcssoWebCtdia", pPerfil.getCodigo())
   				.addValue("cEmprWebCtdia", null);
   		
   		List<Map<String, Object>> resultado = super.obterResultado( criarChamadaProcedure(PROC_LISTAR_COTISTA_PERFIL).
   				execute(entrada));
   		
   		for (Iterator row = resultado.iterator(); row.hasNext();) {
   			
   			Map<String, Object>linha = (Map<String, Object>) row.next();
   			
   			Cotista cotista = new Cotista();
   			Pessoa pessoa = null;
   			
   			cotista.setIdCotista((Integer) linha.get("nCtstaWebCtdia"));
   			cotista.setIdCotistaExterno(((String) linha.get("cSglCtstaSistExter")).trim());

   			BigDecimal numeroCpfCnpj = (BigDecimal) linha.get("cCpfCnpjCotista");
   			BigDecimal numeroFilial = (BigDecimal) linha.get("cFlialCpfCnpjCotista");
   			BigDecimal numeroControle = (BigDecimal) linha.get("cCtrlCpfCnpjCotista");
   			String nome = (String) linha.get("iCtstaWebCtdia");
   			
   			if (numeroFilial != null) { // se a filial estiver preenchida. é pessoa juridica

   	   			PessoaJuridica pessoaJuridica = new PessoaJuridica();
   				pessoaJuridica.setRazaoSocial(nome);
   				pessoa = pessoaJuridica;
   				pessoa.setTipoPessoa( TipoPessoa.JURIDICA );
   						
   				// monta o numero do cnpj
   				Cnpj cnpj = new Cnpj();
   				cnpj.setNumero(numeroCpfCnpj.intValue());
   				cnpj.setFilial(numeroFilial.intValue());
   				cnpj.setControle(numeroControle.intValue());
   				
   				pessoaJuridica.setCnpj(cnpj);
   				
   			} else {
   				PessoaFisica pessoaFisica = new PessoaFisica();
   				pessoaFisica.setNome(nome);

   				pessoa = pessoaFisica;
   				pessoa.setTipoPessoa( TipoPessoa.FISICA );

   				// monta o numero do cpf
   				Cpf cpf = new Cpf();
   				cpf.setNumero(numeroCpfCnpj.intValue());
   				cpf.setControle(numeroControle.intValue());

   				pessoaFisica.setCpf(cpf);
   			}
   			
   			cotista.setPessoa(pessoa);
   			retorno.add(cotista);
   		}
   		
   		BradescoCommonServiceFactory.getLogManager().
   			debug(this, "timing- obterListaCotista" 
   					+ " - saindo: " + (System.currentTimeMillis() - inicio) + "ms"
   					+ ", tamanho " + retorno.size());
   		
   		return retorno;
	}

    /**
     * Restricts the profile's list to the companies given in the XML parameter, using the non-DAC
     * procedure.
     */
    @Override
	public List<Cotista> obterListaCotista(Perfil pPerfil, String pXmlEmpresas) {
		
		return obterListaCotistaEmpresa(pPerfil, pXmlEmpresas, PROC_LISTAR_COTISTA_EMPRESA_PERFIL);
	}
	
    /**
     * Same inputs and row mapping as the XML overload, but runs the DAC variant of the procedure.
     */
    @Override
	public List<Cotista> obterListaCotistaDAC(Perfil pPerfil, String pXmlEmpresas) {

		return obterListaCotistaEmpresa(pPerfil, pXmlEmpresas, PROC_LISTAR_COTISTA_EMPRESA_PERFIL_DAC);
	}
	
	/**
	 * Shared body for the XML-filtered lists. It sends the profile code, plus the XML string as
	 * Parametros, to the named procedure. Rows are mapped by the same null-branch rule as the
	 * other perfil lists, so the procedure must return the cSglCtstaSistExter, nCtstaWebCtdia,
	 * iCtstaWebCtdia and CPF/CNPJ columns.
	 */
	public List<Cotista> obterListaCotistaEmpresa( Perfil pPerfil, String pXmlEmpresas, String procedure) {
    	
    	List<Cotista> retorno = new ArrayList<Cotista>();
    	
   		SqlParameterSource entrada = new MapSqlParameterSource()
   				.addValue("cPrfilAcssoWebCtdia", pPerfil.getCodigo())
   				.addValue("Parametros", pXmlEmpresas);
   		
   		List<Map<String, Object>> resultado = super.obterResultado( criarChamadaProcedure(procedure).
   				execute(entrada));
   		
   		for (Iterator row = resultado.iterator(); row.hasNext();) {
   			
   			Map<String, Object>linha = (Map<String, Object>) row.next();
   			
   			Cotista cotista = new Cotista();
   			Pessoa pessoa = null;
   			
   			cotista.setIdCotista((Integer) linha.get("nCtstaWebCtdia"));
   			cotista.setIdCotistaExterno(((String) linha.get("cSglCtstaSistExter")).trim());

   			BigDecimal numeroCpfCnpj = (BigDecimal) linha.get("cCpfCnpjCotista");
   			BigDecimal numeroFilial = (BigDecimal) linha.get("cFlialCpfCnpjCotista");
   			BigDecimal numeroControle = (BigDecimal) linha.get("cCtrlCpfCnpjCotista");
   			String nome = (String) linha.get("iCtstaWebCtdia");
   			
    			if (numeroFilial != null) {

   					PessoaJuridica pessoaJuridica = new PessoaJuridica();
        			pessoaJuridica.setRazaoSocial(nome);
        			pessoa = pessoaJuridica;
                	pessoa.setTipoPessoa( TipoPessoa.JURIDICA );

        			Cnpj cnpj = new Cnpj();
        			cnpj.setNumero(numeroCpfCnpj.intValue());
        			cnpj.setFilial(numeroFilial.intValue());
        			cnpj.setControle(numeroControle.intValue());

        			pessoaJuridica.setCnpj(cnpj);
        			
        		} else {

        			PessoaFisica pessoaFisica = new PessoaFisica();
        			pessoaFisica.setNome(nome);
        			pessoa = pessoaFisica;
                	pessoa.setTipoPessoa( TipoPessoa.FISICA);
       					
        			Cpf cpf = new Cpf();
        			cpf.setNumero(numeroCpfCnpj.intValue());
        			cpf.setControle(numeroControle.intValue());

        			pessoaFisica.setCpf(cpf);
        		}
   			
   			cotista.setPessoa(pessoa);
   			retorno.add(cotista);
   		}

    	return retorno;
    }
    
    /**
     * Fills the given cotista from the first row the detail procedure returns for the profile, the
     * external id and the optional company. The passed object itself is updated and returned, so
     * the caller sees its external id and pessoa replaced. When no row comes back the object is
     * left as it was and null is returned. Rows after the first are ignored.
     */
    @Override
	public Cotista obterDetalheCotista(Empresa empresa, Cotista cotista, Perfil perfil ) {

   		Cotista cotistaRetorno = null;

   		MapSqlParameterSource entrada = new MapSqlParameterSource()
   			.addValue("cPrfilAcssoWebCtdia", perfil.getCodigo())
   			.addValue("cSglCtstaSistExter", cotista.getIdCotistaExterno());

   		// Sending an explicit null keeps the parameter present while avoiding getCodigo on a
   		// missing company.
   		if (empresa == null) {
   			entrada.addValue("cEmprWebCtdia", null);
   		} else {
   			entrada.addValue("cEmprWebCtdia", empresa.getCodigo());
   		}
   		
   		List<Map<String, Object>> resultado = super.obterResultado( criarChamadaProcedure(PROC_DETALHE_COTISTA_EMPRESA).
   					execute(entrada));

   		if (!resultado.isEmpty()) {

   			Map<String, Object> linha = resultado.get(0);
   			cotistaRetorno = cotista;

   			cotistaRetorno.setIdCotistaExterno( ((String) linha.get("cSglCtstaSistExter")).trim());
   				
   			BigDecimal numeroCpfCnpj = (BigDecimal) linha.get("cCpfCnpjCotista");
   			BigDecimal numeroFilial = (BigDecimal) linha.get("cFlialCpfCnpjCotista");
   			BigDecimal numeroControle = (BigDecimal) linha.get("cCtrlCpfCnpjCotista");
   			String nome = (String) linha.get("iCtstaWebCtdia");
   			Pessoa pessoa = null;
   				
   				
   			if (numeroFilial != null) {

   				PessoaJuridica pessoaJuridica = new PessoaJuridica();
   				pessoaJuridica.setRazaoSocial(nome);
   				pessoa = pessoaJuridica;
   				pessoa.setTipoPessoa( TipoPessoa.JURIDICA );

   				Cnpj cnpj = new Cnpj();
   				cnpj.setNumero(numeroCpfCnpj.intValue());
   				cnpj.setFilial(numeroFilial.intValue());
   				cnpj.setControle(numeroControle.intValue());

   				pessoaJuridica.setCnpj(cnpj);
   					
   			} else {

   				PessoaFisica pessoaFisica = new PessoaFisica();
   				pessoaFisica.setNome(nome);
   				pessoa = pessoaFisica;
   				pessoa.setTipoPessoa(TipoPessoa.FISICA);

   				Cpf cpf = new Cpf();
   				cpf.setNumero(numeroCpfCnpj.intValue());
   				cpf.setControle(numeroControle.intValue());

   				pessoaFisica.setCpf(cpf);
   			}

   			cotistaRetorno.setPessoa(pessoa);
   		}

   		return cotistaRetorno;
	}
	
    /**
     * Loads a cotista's full detail through the legacy procedure, keyed by its trimmed external
     * id. The same object is updated and returned, even when no rows come back. Each row adds one
     * CoTitular to a shared list, while company, type, person and address are rewritten on every
     * pass, so the last row's values stand.
     */
    @Override
    public Cotista obterDetalheCotista(Cotista cotista) {

 		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("cd_cotista", cotista.getIdCotistaExterno().trim());
 		
 		List<Map<String, Object>> resultado = super.obterResultado( criarChamadaProcedureLegado(PROC_DETALHE_COTISTA).
 					execute(entrada));
 		
 		Iterator row = resultado.iterator();
 		CoTitular cotitular;
 		List<CoTitular> listCotitular = new ArrayList<CoTitular>();

 		while (row.hasNext()) {
 			cotitular = new CoTitular();
 			
 			Map<String, Object> linha = (Map<String, Object>) row.next();

 			cotista.setIdEmpresa((String) linha.get("cd_empresa"));
 			cotista.setIdCotistaExterno(String.valueOf(linha.get("CD_COTISTA")).trim());
 			cotista.setIdEmpresa(String.valueOf(linha.get("CD_EMPRESA")));
 			
 			TipoCotista tipoCotista = new TipoCotista();
 			tipoCotista.setIdTipoCotista((Integer) linha.get("ID_TIPO_COTISTA"));
 			// Lower-casing and then capitalizing each word normalizes the text, so FUNDO DE
 			// INVESTIMENTO becomes Fundo De Investimento. A null column becomes Null, because
 			// String.valueOf renders null as the text null.
 			tipoCotista.setDescricao(WordUtils.capitalize(String.valueOf(linha.get("DS_TIPO_COTISTA")).toLowerCase()));
 			cotista.setTipoCotista(tipoCotista);

 			// String.valueOf turns a missing column into the text null before the comparisons
 			// below.
 			String tipoPessoa = String.valueOf(linha.get("IC_FJ_PESSOA")).trim();
 			
 			List<Endereco> listEndereco = new ArrayList<Endereco>();
 			Endereco endereco = new Endereco();
 			
 			// Only non-null columns are copied, so a missing co-holder name or address part leaves
 			// that field unset instead of holding the text null.
 			if(null != linha.get("NM_COTITULAR")){
 	 			cotitular.setNome(String.valueOf(linha.get("NM_COTITULAR")).trim());
 			}
 			if(null != linha.get("DS_LOGRADOURO")){
 				endereco.setNome(String.valueOf(linha.get("DS_LOGRADOURO")).trim());
 			}
 			if(null != linha.get("NM_CIDADE")){
 				endereco.setCidade(String.valueOf(linha.get("NM_CIDADE")).trim());
 			}
 			if(null != linha.get("SG_UF")){
 				endereco.setEstado(String.valueOf(linha.get("SG_UF")).trim());
 			}
 			if(null != linha.get("NM_BAIRRO")){
 				endereco.setBairro(String.valueOf(linha.get("NM_BAIRRO")).trim());
 			}
 			
 			// The CEP column has no null check, so a missing NR_CEP reaches CEP.valueOf as the
 			// text null.
 			endereco.setCep(CEP.valueOf(String.valueOf(linha.get("NR_CEP")).trim()));
 			listEndereco.add(endereco);
 			
 			// The address list is attached only to the person built for this row. A type matching
 			// neither code leaves any pessoa set on an earlier pass in place.
 			if (tipoPessoa.equals(TipoPessoa.FISICA.getCodigo())) {

 				BigDecimal cpfBase = (BigDecimal) linha.get("NO_CPF");
 				PessoaFisica fisica = new PessoaFisica();

 				fisica.setTipoPessoa(TipoPessoa.FISICA);
 				// NM_CLIENTE fills the full name and NM_ABREVIADO the short name.
 				fisica.setNomeCompleto(String.valueOf(linha.get("NM_CLIENTE")));
 				fisica.setNome(String.valueOf(linha.get("NM_ABREVIADO")));
 				fisica.setCpf(Cpf.valueOf(cpfBase.toString()));
 				fisica.setListaEnderecos(listEndereco);
 				
 				cotista.setPessoa(fisica);
 			} else if (tipoPessoa.equals(TipoPessoa.JURIDICA.getCodigo())) {

 				BigDecimal cnpjBase = (BigDecimal) linha.get("NO_CGC");
  				PessoaJuridica pessoaJuridica = new PessoaJuridica();
  				
  				pessoaJuridica.setTipoPessoa(TipoPessoa.JURIDICA);
  				pessoaJuridica.setRazaoSocial(String.valueOf(linha.get("NM_CLIENTE")));
  				pessoaJuridica.setCnpj(Cnpj.valueOf(cnpjBase.toString()));
  				pessoaJuridica.setListaEnderecos(listEndereco);
  				
  				cotista.setPessoa(pessoaJuridica);
  			}
 			
 			// A co-holder is added even when NM_COTITULAR was null, so the list gets one entry per
 			// row.
 			listCotitular.add(cotitular);
 			// The same list object is set on every pass, so after the loop it holds the co-holders
 			// from all rows.
 			cotista.setListaCotitulares(listCotitular);
 		}

 		return cotista;
	}

	public CotistaListaTask obterListaCotistaAssinc(Perfil perfil) {
		return null;
	}

	public CotistaListaTask obterListaCotistaAssinc(Perfil perfil, String pXmlEmpresas) {
		return null;
	}

	public CotistaListaTask obterListaCotistaDACAssinc(Perfil perfil, String pXmlEmpresas) {
		return null;
	}

	public CotistaListaTask obterListaCotistaAssinc(Perfil perfil,
			Empresa empresa) throws DadosCotistaServiceException {
		
		return null;
	}
}
