/*
 * Reads company lists from three stored procedures, using the SpringJDBCBase helpers to run each
 * call and turn its result into row maps, and builds EmpresaFundos beans with their Cnpj from
 * those rows. The two methods without profile arguments merge rows that share a cEmprWebCtdia into
 * one company held in a TreeMap, collecting one ModuloComplementarEmpresa per row, so their output
 * is sorted by company code. The profile-filtered method keeps one bean per row in procedure
 * order. In all three, a row whose cCpfCnpj is null yields no company in the result.
 */
package br.com.elnoza.web.custodia.service.data.dao.dadosfundos.impl;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.fundos.bean.EmpresaFundos;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementarEmpresa;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.dadosfundos.IEmpresaDAO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

public class EmpresaDAOImpl extends SpringJDBCBase implements IEmpresaDAO {
	
	private static final String PROC_LISTAR_EMPRESAS = "fundos.pSelListarEmpresaFundos01";
	private static final String PROC_LISTAR_EMPRESAS_FUNDOS = "fundos.pSelListaEmpresaFundosUsuario01";
	private static final String PROC_LISTAR_EMPRESAS_ATIVAS = "empresa.DAC_pSelListaEmpresasAtiva";
	/**
	 * Used both as the name of a procedure input and as the result column read for each module
	 * number.
	 */
	private static final String NUM_MODULO = "nMduloComplWebCtdia";

	@Override
	public List<EmpresaFundos> obterListaEmpresasFundos() {
		
		// A TreeMap keyed by company code removes repeated codes and returns companies in
		// ascending order; for example, rows with codes 7, 3, 7 give two companies, 3 then 7, and
		// company 7 holds two modules.
		Map<Integer, EmpresaFundos> mapEmpresa = new TreeMap<Integer, EmpresaFundos>();
		
		
		List<Map<String, Object>> retorno = super.obterResultado( 
				super.criarChamadaProcedure( PROC_LISTAR_EMPRESAS ).execute() );
		
		for ( Map<String, Object> linha : retorno ) {
			Integer codigoEmpresa = (Integer) linha.get( "cEmprWebCtdia" );
			
			EmpresaFundos empresaFundo = null;
			if ( mapEmpresa.containsKey(codigoEmpresa)) {
				empresaFundo = mapEmpresa.get( codigoEmpresa );
			} else {
				empresaFundo = new EmpresaFundos();
				empresaFundo.setCodigo( codigoEmpresa );
				
				// trim throws NullPointerException if cEmprCtdiaExter is null, and the module's
				// external code set below keeps the untrimmed value.
				empresaFundo.setCodigoExterno( ((String) linha.get( "cEmprCtdiaExter" )).trim() );
				empresaFundo.setRazaoSocial( (String) linha.get( "iRzScial" ) );
				
				List<ModuloComplementarEmpresa> listaModulo = new ArrayList<ModuloComplementarEmpresa>(); 
				empresaFundo.setListaModuloComplementarEmpresa(listaModulo);
				
				
				BigDecimal numeroCnpj = (BigDecimal) linha.get( "cCpfCnpj" );
				BigDecimal filialCnpj = (BigDecimal) linha.get( "cFlialCpfCnpj" );
				BigDecimal controleCnpj = (BigDecimal) linha.get( "cCtrlCpfCnpj" );
				
				// Empresas sem CNPJ são desconsideradas neste momento
				if ( numeroCnpj != null ) {
					// A missing branch becomes zero, but the control part has no default, so a
					// null cCtrlCpfCnpj paired with a non-null number fails on intValue.
					if ( filialCnpj == null ) {
						filialCnpj = new BigDecimal("0000");
					}
					
					empresaFundo.setCnpj( new Cnpj( 
							numeroCnpj.intValue(), 
							filialCnpj.intValue(), 
							controleCnpj.intValue() ) );
					
					// Only companies with a CNPJ enter the map; for a row without one, the new
					// bean and the module added below are dropped, and a later row with the same
					// code builds a fresh bean.
					mapEmpresa.put( codigoEmpresa, empresaFundo );
				}
			}
			
			// Each row contributes one module, whether its company is new or repeated, and the
			// Short cast requires the column to arrive as a Short.
			ModuloComplementarEmpresa modulo = new ModuloComplementarEmpresa();
			modulo.setNumero( (Short) linha.get( NUM_MODULO) );
			
			Empresa empresaExterna = new Empresa(); 
			empresaExterna.setCodigoExterno( (String) linha.get( "cEmprCtdiaExter" ) );
			modulo.setEmpresaExterna( empresaExterna  );
			
			
			empresaFundo.getListaModuloComplementarEmpresa().add( modulo );
		}
		return new ArrayList<EmpresaFundos>( mapEmpresa.values() );
	}
	
	
	@Override
	public List<EmpresaFundos> obterListaEmpresas() {
		
		Map<Integer, EmpresaFundos> mapEmpresa = new TreeMap<Integer, EmpresaFundos>();
		// This procedure receives the module parameter fixed at 2, so the input map is
		// {nMduloComplWebCtdia: 2}.
		Integer moduloPadrao = 2;
		
		SqlParameterSource entrada = new MapSqlParameterSource().addValue( NUM_MODULO, moduloPadrao );
		
		List<Map<String, Object>> retorno = super.obterResultado( 
				super.criarChamadaProcedure( PROC_LISTAR_EMPRESAS_ATIVAS ).execute(entrada) );
		
		for ( Map<String, Object> linha : retorno ) {
			Integer codigoEmpresa = (Integer) linha.get( "cEmprWebCtdia" );
			
			EmpresaFundos empresaFundo = null;
			if ( mapEmpresa.containsKey(codigoEmpresa)) {
				empresaFundo = mapEmpresa.get( codigoEmpresa );
			} else {
				empresaFundo = new EmpresaFundos();
				empresaFundo.setCodigo( codigoEmpresa );
				
				empresaFundo.setCodigoExterno( ((String) linha.get( "cEmprCtdiaExter" )).trim() );
				// The grouping is the same as in obterListaEmpresasFundos(), except that the
				// company name comes from iRzScialEmpr instead of iRzScial.
				empresaFundo.setRazaoSocial( (String) linha.get( "iRzScialEmpr" ) );
				
				List<ModuloComplementarEmpresa> listaModulo = new ArrayList<ModuloComplementarEmpresa>(); 
				empresaFundo.setListaModuloComplementarEmpresa(listaModulo);
				
				
				BigDecimal numeroCnpj = (BigDecimal) linha.get( "cCpfCnpj" );
				BigDecimal filialCnpj = (BigDecimal) linha.get( "cFlialCpfCnpj" );
				BigDecimal controleCnpj = (BigDecimal) linha.get( "cCtrlCpfCnpj" );
				
				// Empresas sem CNPJ são desconsideradas neste momento
				if ( numeroCnpj != null ) {
					if ( filialCnpj == null ) {
						filialCnpj = new BigDecimal("0000");
					}
					
					empresaFundo.setCnpj( new Cnpj( 
							numeroCnpj.intValue(), 
							filialCnpj.intValue(), 
							controleCnpj.intValue() ) );
					
					mapEmpresa.put( codigoEmpresa, empresaFundo );
				}
			}
			
			ModuloComplementarEmpresa modulo = new ModuloComplementarEmpresa();
			modulo.setNumero( (Short) linha.get( NUM_MODULO) );
			
			Empresa empresaExterna = new Empresa(); 
			empresaExterna.setCodigoExterno( (String) linha.get( "cEmprCtdiaExter" ) );
			modulo.setEmpresaExterna( empresaExterna  );
			
			
			empresaFundo.getListaModuloComplementarEmpresa().add( modulo );
		}
		return new ArrayList<EmpresaFundos>( mapEmpresa.values() );
	}
	
	
	@Override
	public List<EmpresaFundos> obterListaEmpresasFundos(Perfil perfil, Perfil perfilOperador, ModuloComplementar modulo ) {
		List<EmpresaFundos> retorno = new ArrayList<EmpresaFundos>();
		
		// All three arguments are dereferenced here, so none of them may be null.
		SqlParameterSource entrada = new MapSqlParameterSource()
			.addValue( "cPrfilAcssoWebCtdia_Editado", perfil.getCodigo() )
			.addValue( "cPrfilAcssoWebCtdia_Operador", perfilOperador.getCodigo() )
			.addValue( "nMduloComplWebCtdia", modulo.getNumero() );
		
		List<Map<String, Object>> resultado = super.obterResultado( 
				super.criarChamadaProcedure( PROC_LISTAR_EMPRESAS_FUNDOS ).execute(entrada) );

		// There is no grouping here: a code repeated across rows yields repeated beans, and no
		// module list is set on them.
		for ( Map<String, Object> linha : resultado ) {
			EmpresaFundos empresaFundo = new EmpresaFundos();
			empresaFundo.setCodigo( (Integer) linha.get( "cEmprWebCtdia" ) );
			
			empresaFundo.setCodigoExterno( ((String) linha.get( "cEmprCtdiaExter" )).trim() );
			empresaFundo.setRazaoSocial( (String) linha.get( "iRzScial" ) );
			
			BigDecimal numeroCnpj = (BigDecimal) linha.get( "cCpfCnpj" );
			BigDecimal filialCnpj = (BigDecimal) linha.get( "cFlialCpfCnpj" );
			BigDecimal controleCnpj = (BigDecimal) linha.get( "cCtrlCpfCnpj" );
			
			// Empresas sem CNPJ são desconsideradas neste momento
			if ( numeroCnpj != null ) {
				if ( filialCnpj == null ) {
					filialCnpj = new BigDecimal("0000");
				}
				
				empresaFundo.setCnpj( new Cnpj( 
						numeroCnpj.intValue(), 
						filialCnpj.intValue(), 
						controleCnpj.intValue() ) );
				
				// Rows that lack cCpfCnpj are skipped, so the result can be shorter than the
				// procedure's output.
				retorno.add( empresaFundo );
			}
			
		}
		return retorno;
	}	
	
}
