-- Stand-in for the fund and profile-scope lookups of schemas "perfil" (part 043_service,
-- PerfilCustodiaDAOImpl) and "fundos" (part 036_service, FundosDAOImpl: the fund lists), as H2 aliases
-- backed by br.com.elnoza.stubs.db.perfil.FundoPerfilProcedures,
-- br.com.elnoza.stubs.db.fundos.ListaFundosProcedures, ListaCotistasProcedures and CotistaLegadoProcedures
-- (investor lists and detail of 042_service). Runs after the scripts whose tables it reads:
-- fundos.tFundoInvesWebCtdia, tDtdorFundoWebCtdia, tOperdWebCtdia (034/036_service.sql), empresa.tEmprWebCtdia
-- (023/025), perfil.tPrfilAcssoWebCtdia, usuario.tUsuarPrfilWebCtdia (023), perfil.tPrfilFundoWebCtdia (043:
-- the profile's scope, a row per company, fund, distributor, operator; 0: all of them).
-- Parameters in alphabetical order of their names (SpringJDBCBase declares them so on H2):
--   perfil.pSelDadosPerfilFundo01(cEmprWebCtdia, cPrfilAcssoWebCtdia) -> the funds the profile sees, with company
--   perfil.pSelObterFundoPerfil01(cEmprWebCtdia, cFundoInvesSistExter, cPrfilAcssoWebCtdia) -> the same, one fund
--   perfil.pSelDadosPerfilFundo02(cPrfilAcssoWebCtdia) -> the distributors it sees, a row per fund
--   perfil.pSelDistribuidorPorListaFundo01(cFundoInvesWebCtdia: <fundo idFundo="1"/> list) -> the funds' distributors
--   perfil.pSelOperadorPorListaDistribuidor01(cDtdorFundoWebCtdia: <distribuidor idDistribuidor="1"/> list)
--       -> the distributors' operators
--   fundos.pSelListaFundosEmpresa01(cPrfilAcssoWebCtdia_Editado, cPrfilAcssoWebCtdia_Operador) -> the edited profile's
--       company's funds the editing profile sees; 02(cEmprWebCtdia), 03(cEmprWebCtdia, nMduloComplWebCtdia) -> the
--       company's funds (of the module); 04(cPrfil, ParametrosAdicionais: <empresa id="10"/> list, by code or
--       back-office code) -> the companies' funds the profile sees; 05(same) -> all the companies' funds (DAC user)
--   fundos.pSelListaFundosPerfil01/02(cPrfilAcssoWebCtdia) -> the funds the profile sees
--   fundos.pSelListaFundosUsuario01(nMduloComplWebCtdia, nUsuarWebCtdia) -> the funds the user's profiles see
--   perfil.pSelListaCotistaEmpresa02(cPrfilAcssoWebCtdia, Parametros: <empresa id="10"/> list) -> the companies'
--       investors the profile sees (perfil.tCtstaWebCtdia, tPrfilCtstaWebCtdia: 042_service.sql); 03(same) -> all the
--       companies' investors (DAC user); 06, 07 -> as 02, 03, the investors' numbers
--   webproprietaria.pSelListaCotistaEmpresa01(cEmprWebCtdia: back-office company code) -> its investors (Legado:
--       COT_COTISTA, COT_CLIENTE of 024_service.sql); webproprietaria.PselDetalheCotista01(cd_cotista) -> the investor,
--       its type and address, a row per co-holder

CREATE SCHEMA IF NOT EXISTS fundos;
CREATE SCHEMA IF NOT EXISTS perfil;

-- The funds each distributor places (back-office master data; no procedure of the project writes it).
CREATE TABLE IF NOT EXISTS fundos.tDtdorFundoInvesWebCtdia (
    cDtdorFundoWebCtdia  INT NOT NULL,
    cFundoInvesWebCtdia  INT NOT NULL,
    PRIMARY KEY (cDtdorFundoWebCtdia, cFundoInvesWebCtdia)
);

-- The operator's CPF (number and check digits).
ALTER TABLE fundos.tOperdWebCtdia ADD COLUMN IF NOT EXISTS cCpfCnpj DECIMAL(9, 0);
ALTER TABLE fundos.tOperdWebCtdia ADD COLUMN IF NOT EXISTS cCtrlCpfCnpj DECIMAL(2, 0);

CREATE ALIAS IF NOT EXISTS perfil.pSelDadosPerfilFundo01 FOR 'br.com.elnoza.stubs.db.perfil.FundoPerfilProcedures.pSelDadosPerfilFundo01';
CREATE ALIAS IF NOT EXISTS perfil.pSelObterFundoPerfil01 FOR 'br.com.elnoza.stubs.db.perfil.FundoPerfilProcedures.pSelObterFundoPerfil01';
CREATE ALIAS IF NOT EXISTS perfil.pSelDadosPerfilFundo02 FOR 'br.com.elnoza.stubs.db.perfil.FundoPerfilProcedures.pSelDadosPerfilFundo02';
CREATE ALIAS IF NOT EXISTS perfil.pSelDistribuidorPorListaFundo01 FOR 'br.com.elnoza.stubs.db.perfil.FundoPerfilProcedures.pSelDistribuidorPorListaFundo01';
CREATE ALIAS IF NOT EXISTS perfil.pSelOperadorPorListaDistribuidor01 FOR 'br.com.elnoza.stubs.db.perfil.FundoPerfilProcedures.pSelOperadorPorListaDistribuidor01';
CREATE ALIAS IF NOT EXISTS fundos.pSelListaFundosEmpresa01 FOR 'br.com.elnoza.stubs.db.fundos.ListaFundosProcedures.pSelListaFundosEmpresa01';
CREATE ALIAS IF NOT EXISTS fundos.pSelListaFundosEmpresa02 FOR 'br.com.elnoza.stubs.db.fundos.ListaFundosProcedures.pSelListaFundosEmpresa02';
CREATE ALIAS IF NOT EXISTS fundos.pSelListaFundosEmpresa03 FOR 'br.com.elnoza.stubs.db.fundos.ListaFundosProcedures.pSelListaFundosEmpresa03';
CREATE ALIAS IF NOT EXISTS fundos.pSelListaFundosEmpresa04 FOR 'br.com.elnoza.stubs.db.fundos.ListaFundosProcedures.pSelListaFundosEmpresa04';
CREATE ALIAS IF NOT EXISTS fundos.pSelListaFundosEmpresa05 FOR 'br.com.elnoza.stubs.db.fundos.ListaFundosProcedures.pSelListaFundosEmpresa05';
CREATE ALIAS IF NOT EXISTS fundos.pSelListaFundosPerfil01 FOR 'br.com.elnoza.stubs.db.fundos.ListaFundosProcedures.pSelListaFundosPerfil01';
CREATE ALIAS IF NOT EXISTS fundos.pSelListaFundosPerfil02 FOR 'br.com.elnoza.stubs.db.fundos.ListaFundosProcedures.pSelListaFundosPerfil01';
CREATE ALIAS IF NOT EXISTS fundos.pSelListaFundosUsuario01 FOR 'br.com.elnoza.stubs.db.fundos.ListaFundosProcedures.pSelListaFundosUsuario01';
CREATE ALIAS IF NOT EXISTS perfil.pSelListaCotistaEmpresa02 FOR 'br.com.elnoza.stubs.db.fundos.ListaCotistasProcedures.pSelListaCotistaEmpresa02';
CREATE ALIAS IF NOT EXISTS perfil.pSelListaCotistaEmpresa03 FOR 'br.com.elnoza.stubs.db.fundos.ListaCotistasProcedures.pSelListaCotistaEmpresa03';
CREATE ALIAS IF NOT EXISTS perfil.pSelListaCotistaEmpresa06 FOR 'br.com.elnoza.stubs.db.fundos.ListaCotistasProcedures.pSelListaCotistaEmpresa06';
CREATE ALIAS IF NOT EXISTS perfil.pSelListaCotistaEmpresa07 FOR 'br.com.elnoza.stubs.db.fundos.ListaCotistasProcedures.pSelListaCotistaEmpresa07';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelListaCotistaEmpresa01 FOR 'br.com.elnoza.stubs.db.fundos.CotistaLegadoProcedures.pSelListaCotistaEmpresa01';
CREATE ALIAS IF NOT EXISTS webproprietaria.PselDetalheCotista01 FOR 'br.com.elnoza.stubs.db.fundos.CotistaLegadoProcedures.PselDetalheCotista01';
